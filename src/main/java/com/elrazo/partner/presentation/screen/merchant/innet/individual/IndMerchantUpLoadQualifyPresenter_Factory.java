/*
 * Supplies IndMerchantUpLoadQualifyPresenter instances for dependency injection by constructing
 * one from an interactor and preferences taken from providers, then running a members injector
 * over it.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndMerchantUpLoadQualifyPresenter_Factory implements Factory<IndMerchantUpLoadQualifyPresenter> {
  private final MembersInjector<IndMerchantUpLoadQualifyPresenter> indMerchantUpLoadQualifyPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public IndMerchantUpLoadQualifyPresenter_Factory(
      MembersInjector<IndMerchantUpLoadQualifyPresenter>
          indMerchantUpLoadQualifyPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise a null argument
    // is stored and only fails once get() uses it.
    assert indMerchantUpLoadQualifyPresenterMembersInjector != null;
    this.indMerchantUpLoadQualifyPresenterMembersInjector =
        indMerchantUpLoadQualifyPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call asks both providers afresh and builds a new presenter, so any sharing depends on the
   * providers' own scoping; member injection runs after construction.
   */
  @Override
  public IndMerchantUpLoadQualifyPresenter get() {
    return MembersInjectors.injectMembers(
        indMerchantUpLoadQualifyPresenterMembersInjector,
        new IndMerchantUpLoadQualifyPresenter(
            inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<IndMerchantUpLoadQualifyPresenter> create(
      MembersInjector<IndMerchantUpLoadQualifyPresenter>
          indMerchantUpLoadQualifyPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new IndMerchantUpLoadQualifyPresenter_Factory(
        indMerchantUpLoadQualifyPresenterMembersInjector,
        inNetInteractorProvider,
        preferencesProvider);
  }
}
