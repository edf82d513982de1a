/*
 * Makes a new RegisterNextPresenter on every get. It builds the presenter from the current values
 * of the preferences and interactor providers, then runs the members injector on that new instance
 * before returning it. create wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.RegisterInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterNextPresenter_Factory implements Factory<RegisterNextPresenter> {
  private final MembersInjector<RegisterNextPresenter> registerNextPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  public RegisterNextPresenter_Factory(
      MembersInjector<RegisterNextPresenter> registerNextPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    // These asserts check only when assertions are enabled; otherwise nulls are stored and fail at
    // get().
    assert registerNextPresenterMembersInjector != null;
    this.registerNextPresenterMembersInjector = registerNextPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert registerInteractorProvider != null;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public RegisterNextPresenter get() {
    // The constructor runs first and member injection second, so injected members see a presenter
    // whose constructor has already run.
    return MembersInjectors.injectMembers(
        registerNextPresenterMembersInjector,
        new RegisterNextPresenter(preferencesProvider.get(), registerInteractorProvider.get()));
  }

  /**
   * Static entry point that takes the same three arguments as the constructor.
   */
  public static Factory<RegisterNextPresenter> create(
      MembersInjector<RegisterNextPresenter> registerNextPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new RegisterNextPresenter_Factory(
        registerNextPresenterMembersInjector, preferencesProvider, registerInteractorProvider);
  }
}
