/*
 * Dagger factory for DeliveryAddressPresenter. Each get call constructs a new presenter from a
 * HomeInteractor and a Preferences taken from their providers, runs the presenter's members
 * injector over it through MembersInjectors.injectMembers, and returns the result. create is the
 * static entry point that wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeliveryAddressPresenter_Factory implements Factory<DeliveryAddressPresenter> {
  private final MembersInjector<DeliveryAddressPresenter> deliveryAddressPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public DeliveryAddressPresenter_Factory(
      MembersInjector<DeliveryAddressPresenter> deliveryAddressPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // All three asserts guard the constructor arguments only when assertions are enabled;
    // otherwise a null argument fails with NullPointerException on the first get.
    assert deliveryAddressPresenterMembersInjector != null;
    this.deliveryAddressPresenterMembersInjector = deliveryAddressPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeliveryAddressPresenter get() {
    // Constructor arguments are supplied first and member injection runs second, so any injected
    // fields of the presenter are filled only after its constructor has finished.
    return MembersInjectors.injectMembers(
        deliveryAddressPresenterMembersInjector, new DeliveryAddressPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<DeliveryAddressPresenter> create(
      MembersInjector<DeliveryAddressPresenter> deliveryAddressPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DeliveryAddressPresenter_Factory(deliveryAddressPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
