/*
 * Produces ChangeMerchantBaseInfoPresenter instances. get() takes preferences and the salesman
 * interactor from their providers and constructs the presenter with them in that order. It then
 * applies the members injector to the new object and returns it, so every get() call builds a
 * fresh presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeMerchantBaseInfoPresenter_Factory implements Factory<ChangeMerchantBaseInfoPresenter> {
  /**
   * Runs after construction to fill any injected fields on the presenter or its superclasses.
   */
  private final MembersInjector<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SalesManInteractor> salesManInteractorProvider;

  public ChangeMerchantBaseInfoPresenter_Factory(
      MembersInjector<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    // These assertions apply only when enabled at runtime.
    assert changeMerchantBaseInfoPresenterMembersInjector != null;
    this.changeMerchantBaseInfoPresenterMembersInjector = changeMerchantBaseInfoPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
  }

  @Override
  public ChangeMerchantBaseInfoPresenter get() {
    // The constructor order is preferences, then interactor, and the differing parameter types
    // keep the two providers from being swapped silently.
    return MembersInjectors.injectMembers(
        changeMerchantBaseInfoPresenterMembersInjector, new ChangeMerchantBaseInfoPresenter(preferencesProvider.get(), salesManInteractorProvider.get()));
  }

  /**
   * Forwards to the constructor unchanged.
   */
  public static Factory<ChangeMerchantBaseInfoPresenter> create(
      MembersInjector<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    return new ChangeMerchantBaseInfoPresenter_Factory(changeMerchantBaseInfoPresenterMembersInjector, preferencesProvider, salesManInteractorProvider);
  }
}
