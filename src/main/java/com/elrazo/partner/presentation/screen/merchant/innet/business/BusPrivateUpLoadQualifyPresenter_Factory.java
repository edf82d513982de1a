/*
 * Dagger Factory for BusPrivateUpLoadQualifyPresenter. It stores a members injector plus
 * Preferences and InNetInteractor providers, constructs the presenter with values from both
 * providers, and runs member injection on it before returning. create is the static way to obtain
 * one.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusPrivateUpLoadQualifyPresenter_Factory implements Factory<BusPrivateUpLoadQualifyPresenter> {
  private final MembersInjector<BusPrivateUpLoadQualifyPresenter> busPrivateUpLoadQualifyPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  public BusPrivateUpLoadQualifyPresenter_Factory(
      MembersInjector<BusPrivateUpLoadQualifyPresenter> busPrivateUpLoadQualifyPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    // Assert-based null checks run only when assertions are enabled.
    assert busPrivateUpLoadQualifyPresenterMembersInjector != null;
    this.busPrivateUpLoadQualifyPresenterMembersInjector = busPrivateUpLoadQualifyPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
  }

  @Override
  public BusPrivateUpLoadQualifyPresenter get() {
    // A new presenter is built on every get call, so any sharing of one instance has to come from
    // how this factory is used, not from the factory itself.
    return MembersInjectors.injectMembers(
        busPrivateUpLoadQualifyPresenterMembersInjector, new BusPrivateUpLoadQualifyPresenter(preferencesProvider.get(), inNetInteractorProvider.get()));
  }

  public static Factory<BusPrivateUpLoadQualifyPresenter> create(
      MembersInjector<BusPrivateUpLoadQualifyPresenter> busPrivateUpLoadQualifyPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    // Simply forwards its three arguments to the constructor.
    return new BusPrivateUpLoadQualifyPresenter_Factory(busPrivateUpLoadQualifyPresenterMembersInjector, preferencesProvider, inNetInteractorProvider);
  }
}
