/*
 * Builds LoginPresenter instances for dependency injection: each get() takes a LoginInteractor and
 * a Preferences from their providers, constructs the presenter, then passes it through the members
 * injector before returning it.
 */
package com.elrazo.partner.presentation.screen.login;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.LoginInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginInteractor> loginInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert loginInteractorProvider != null;
    this.loginInteractorProvider = loginInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginPresenter get() {
    // The providers are called on every get(), so whether two presenters share an interactor
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(loginInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, loginInteractorProvider, preferencesProvider);
  }
}
