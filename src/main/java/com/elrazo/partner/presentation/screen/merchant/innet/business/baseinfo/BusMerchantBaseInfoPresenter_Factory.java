/*
 * Builds BusMerchantBaseInfoPresenter objects for dependency injection. Each get() call pulls an
 * InNetInteractor and a Preferences from the stored providers and constructs the presenter with
 * them. It then runs the stored members injector on the presenter and returns that same object.
 * create wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusMerchantBaseInfoPresenter_Factory
    implements Factory<BusMerchantBaseInfoPresenter> {
  private final MembersInjector<BusMerchantBaseInfoPresenter>
      busMerchantBaseInfoPresenterMembersInjector;
  private final Provider<InNetInteractor> inNetInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public BusMerchantBaseInfoPresenter_Factory(
      MembersInjector<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The asserts guard against null only when assertions are enabled at run time; without them, a
    // null provider surfaces as a NullPointerException on the first get().
    assert busMerchantBaseInfoPresenterMembersInjector != null;
    this.busMerchantBaseInfoPresenterMembersInjector =
        busMerchantBaseInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BusMerchantBaseInfoPresenter get() {
    // Nothing is cached: every call yields a new presenter, with the interactor provider queried
    // before the preferences provider.
    return MembersInjectors.injectMembers(
        busMerchantBaseInfoPresenterMembersInjector,
        new BusMerchantBaseInfoPresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<BusMerchantBaseInfoPresenter> create(
      MembersInjector<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new BusMerchantBaseInfoPresenter_Factory(
        busMerchantBaseInfoPresenterMembersInjector,
        inNetInteractorProvider,
        preferencesProvider);
  }
}
