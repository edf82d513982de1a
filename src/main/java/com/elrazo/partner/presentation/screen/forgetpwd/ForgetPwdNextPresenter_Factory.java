/*
 * Dagger factory that builds a ForgetPwdNextPresenter each time get() is called. It asks the two
 * providers for a HomeInteractor and a Preferences and passes them to the constructor. It then
 * runs the members injector over the new instance before returning it. No instance is cached here,
 * so every get() call returns a separate presenter.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdNextPresenter_Factory implements Factory<ForgetPwdNextPresenter> {
  private final MembersInjector<ForgetPwdNextPresenter> forgetPwdNextPresenterMembersInjector;
  private final Provider<HomeInteractor> homeInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public ForgetPwdNextPresenter_Factory(
      MembersInjector<ForgetPwdNextPresenter> forgetPwdNextPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and fails later with a NullPointerException in get().
    assert forgetPwdNextPresenterMembersInjector != null;
    this.forgetPwdNextPresenterMembersInjector = forgetPwdNextPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ForgetPwdNextPresenter get() {
    // Constructor arguments are supplied first, and member injection runs on the finished object
    // afterwards, so injected members see fully constructed fields.
    return MembersInjectors.injectMembers(
        forgetPwdNextPresenterMembersInjector,
        new ForgetPwdNextPresenter(
            homeInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that only forwards its three arguments to the constructor, so they get the
   * same null checks.
   */
  public static Factory<ForgetPwdNextPresenter> create(
      MembersInjector<ForgetPwdNextPresenter> forgetPwdNextPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ForgetPwdNextPresenter_Factory(
        forgetPwdNextPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
