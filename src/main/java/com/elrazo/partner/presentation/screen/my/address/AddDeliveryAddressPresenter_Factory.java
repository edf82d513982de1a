/*
 * Creates AddDeliveryAddressPresenter instances for dependency injection. get() takes a
 * HomeInteractor and a Preferences from their providers, calls the presenter's constructor with
 * them, then applies the members injector to the new presenter and returns it. No instance is
 * cached, so every get() gives a new presenter and queries both providers again.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDeliveryAddressPresenter_Factory implements Factory<AddDeliveryAddressPresenter> {
  private final MembersInjector<AddDeliveryAddressPresenter>
      addDeliveryAddressPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public AddDeliveryAddressPresenter_Factory(
      MembersInjector<AddDeliveryAddressPresenter> addDeliveryAddressPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The assert statements check arguments only when assertions are enabled at runtime; without
    // them a null is stored and surfaces as a NullPointerException in get().
    assert addDeliveryAddressPresenterMembersInjector != null;
    this.addDeliveryAddressPresenterMembersInjector = addDeliveryAddressPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddDeliveryAddressPresenter get() {
    return MembersInjectors.injectMembers(
        addDeliveryAddressPresenterMembersInjector,
        new AddDeliveryAddressPresenter(
            homeInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, returned as the Factory interface.
   */
  public static Factory<AddDeliveryAddressPresenter> create(
      MembersInjector<AddDeliveryAddressPresenter> addDeliveryAddressPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new AddDeliveryAddressPresenter_Factory(
        addDeliveryAddressPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
