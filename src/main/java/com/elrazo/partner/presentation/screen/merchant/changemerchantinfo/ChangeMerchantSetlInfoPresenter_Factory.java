/*
 * Dagger factory that builds ChangeMerchantSetlInfoPresenter. On each get call it asks its
 * providers for a Preferences and a SalesManInteractor, passes them to the constructor, and then
 * runs the members injector on the new instance.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory that creates {@link ChangeMerchantSetlInfoPresenter} instances.
 *
 */
public final class ChangeMerchantSetlInfoPresenter_Factory implements Factory<ChangeMerchantSetlInfoPresenter> {
  /**
   * Runs after construction to fill any injected fields that the constructor does not set.
   */
  private final MembersInjector<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterMembersInjector;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<SalesManInteractor> salesManInteractorProvider;

  public ChangeMerchantSetlInfoPresenter_Factory(
      MembersInjector<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    // These asserts check the providers only when JVM assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert changeMerchantSetlInfoPresenterMembersInjector != null;
    this.changeMerchantSetlInfoPresenterMembersInjector = changeMerchantSetlInfoPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
  }

  @Override
  public ChangeMerchantSetlInfoPresenter get() {
    // Every call builds a new presenter and calls both providers again. Any scoping or reuse
    // depends on the providers, not on this factory.
    return MembersInjectors.injectMembers(
        changeMerchantSetlInfoPresenterMembersInjector,
        new ChangeMerchantSetlInfoPresenter(
            preferencesProvider.get(), salesManInteractorProvider.get()));
  }

  /**
   * Static entry point that wires the injector and the two providers into a new factory.
   */
  public static Factory<ChangeMerchantSetlInfoPresenter> create(
      MembersInjector<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    return new ChangeMerchantSetlInfoPresenter_Factory(
        changeMerchantSetlInfoPresenterMembersInjector,
        preferencesProvider,
        salesManInteractorProvider);
  }
}
