/*
 * Builds a ServicePresenter for Dagger. get() constructs the presenter from the HomeInteractor and
 * Preferences pulled from the two providers, then passes it to the members injector for field
 * injection before returning it. create() is the static entry point the component uses to obtain
 * the factory.
 */
package com.elrazo.partner.presentation.screen.my.service;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> servicePresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled. Otherwise a
   * null provider shows up later as a NullPointerException in get().
   */
  public ServicePresenter_Factory(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert servicePresenterMembersInjector != null;
    this.servicePresenterMembersInjector = servicePresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ServicePresenter get() {
    // Each call asks both providers again and builds a new presenter instance.
    return MembersInjectors.injectMembers(
        servicePresenterMembersInjector,
        new ServicePresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ServicePresenter_Factory(
        servicePresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
