/*
 * Builds IndMerchantBaseInfoPresenter instances for dependency injection. get() constructs a new
 * presenter from the current interactor and preferences providers, runs the members injector over
 * it, and returns it. Each call yields a fresh presenter; whether the InNetInteractor and
 * Preferences are shared across calls depends on how those providers are scoped.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndMerchantBaseInfoPresenter_Factory implements Factory<IndMerchantBaseInfoPresenter> {
  private final MembersInjector<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public IndMerchantBaseInfoPresenter_Factory(
      MembersInjector<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored and
    // fails later, at the first get().
    assert indMerchantBaseInfoPresenterMembersInjector != null;
    this.indMerchantBaseInfoPresenterMembersInjector =
        indMerchantBaseInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IndMerchantBaseInfoPresenter get() {
    return MembersInjectors.injectMembers(
        indMerchantBaseInfoPresenterMembersInjector,
        new IndMerchantBaseInfoPresenter(
            inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * A static entry point that simply forwards its three arguments to the constructor.
   */
  public static Factory<IndMerchantBaseInfoPresenter> create(
      MembersInjector<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new IndMerchantBaseInfoPresenter_Factory(
        indMerchantBaseInfoPresenterMembersInjector,
        inNetInteractorProvider,
        preferencesProvider);
  }
}
