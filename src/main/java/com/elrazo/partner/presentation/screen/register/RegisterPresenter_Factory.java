/*
 * Builds RegisterPresenter objects for Dagger. Each get() pulls an interactor and preferences from
 * their providers, calls the presenter's constructor with them, then passes the new object through
 * the members injector before returning it. The static create method wires the three collaborators
 * into a factory.
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.RegisterInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored without a check.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert registerInteractorProvider != null;
    this.registerInteractorProvider = registerInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RegisterPresenter get() {
    // A new presenter is constructed on every call, so this factory caches nothing; whether the
    // interactor and preferences are shared depends on their own providers.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(
            registerInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, registerInteractorProvider, preferencesProvider);
  }
}
