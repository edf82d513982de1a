/*
 * Builds MainPresenter instances for dependency injection: get() takes an AcquireInteractor and a
 * Preferences from its providers, constructs a new presenter, and runs the members injector on it
 * before returning it.
 */
package com.elrazo.partner.presentation.screen.main;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.AcquireInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private final Provider<AcquireInteractor> acquireInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<AcquireInteractor> acquireInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The non-null asserts are checked only when assertions are enabled; with them off, a null
    // provider shows up as a NullPointerException inside get().
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert acquireInteractorProvider != null;
    this.acquireInteractorProvider = acquireInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainPresenter get() {
    // A new presenter is constructed on every call, and nothing in this class keeps or reuses an
    // earlier one.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(acquireInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<AcquireInteractor> acquireInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MainPresenter_Factory(
        mainPresenterMembersInjector, acquireInteractorProvider, preferencesProvider);
  }
}
