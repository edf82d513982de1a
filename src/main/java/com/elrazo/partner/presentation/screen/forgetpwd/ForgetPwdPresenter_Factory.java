/*
 * Dagger factory that creates a new ForgetPwdPresenter on every get() call. It takes a Preferences
 * and a RegisterInteractor from their providers, in constructor order. It then applies the members
 * injector to the new instance and returns it. The static create method is just another way to
 * build the factory.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.RegisterInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<RegisterInteractor> registerInteractorProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    // These null checks work only with assertions enabled; without them a null provider surfaces
    // later as a NullPointerException in get().
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert registerInteractorProvider != null;
    this.registerInteractorProvider = registerInteractorProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Each call pulls fresh values from both providers, so any reuse of the dependencies depends
    // on how those providers are scoped.
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector,
        new ForgetPwdPresenter(preferencesProvider.get(), registerInteractorProvider.get()));
  }

  /**
   * Forwards directly to the constructor, so the same assertion rules apply to these arguments.
   */
  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<RegisterInteractor> registerInteractorProvider) {
    return new ForgetPwdPresenter_Factory(
        forgetPwdPresenterMembersInjector, preferencesProvider, registerInteractorProvider);
  }
}
