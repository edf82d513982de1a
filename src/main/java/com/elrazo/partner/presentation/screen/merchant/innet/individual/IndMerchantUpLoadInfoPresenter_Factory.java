/*
 * Dagger Factory for IndMerchantUpLoadInfoPresenter. It keeps a members injector and providers for
 * InNetInteractor and Preferences, constructs the presenter from both, and applies member
 * injection before returning it. create is the static way to get the factory.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndMerchantUpLoadInfoPresenter_Factory implements Factory<IndMerchantUpLoadInfoPresenter> {
  private final MembersInjector<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public IndMerchantUpLoadInfoPresenter_Factory(
      MembersInjector<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when assertions are enabled, so null providers are not otherwise
    // caught here.
    assert indMerchantUpLoadInfoPresenterMembersInjector != null;
    this.indMerchantUpLoadInfoPresenterMembersInjector = indMerchantUpLoadInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IndMerchantUpLoadInfoPresenter get() {
    // Argument order follows the constructor, InNetInteractor first and then Preferences, which is
    // the reverse of the business presenters. Each get returns a newly built object.
    return MembersInjectors.injectMembers(
        indMerchantUpLoadInfoPresenterMembersInjector, new IndMerchantUpLoadInfoPresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<IndMerchantUpLoadInfoPresenter> create(
      MembersInjector<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // Passes its arguments on unchanged.
    return new IndMerchantUpLoadInfoPresenter_Factory(indMerchantUpLoadInfoPresenterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
