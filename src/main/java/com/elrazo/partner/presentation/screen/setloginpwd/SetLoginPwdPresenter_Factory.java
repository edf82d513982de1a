/*
 * Creates SetLoginPwdPresenter instances for injection. get() pulls a RegisterInteractor and a
 * Preferences from their providers, passes them to the constructor, then runs the supplied
 * MembersInjector over the new object before returning it. No instance is cached, so each get()
 * call builds a new presenter and asks both providers again. create and the constructor only
 * capture the three collaborators.
 */
package com.elrazo.partner.presentation.screen.setloginpwd;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.RegisterInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetLoginPwdPresenter_Factory implements Factory<SetLoginPwdPresenter> {
  private final MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public SetLoginPwdPresenter_Factory(
      MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert setLoginPwdPresenterMembersInjector != null;
    this.setLoginPwdPresenterMembersInjector = setLoginPwdPresenterMembersInjector;
    assert registerInteractorProvider != null;
    this.registerInteractorProvider = registerInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetLoginPwdPresenter get() {
    // Constructor arguments are fetched first and member injection happens afterwards, so injected
    // fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        setLoginPwdPresenterMembersInjector,
        new SetLoginPwdPresenter(
            registerInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<SetLoginPwdPresenter> create(
      MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new SetLoginPwdPresenter_Factory(
        setLoginPwdPresenterMembersInjector, registerInteractorProvider, preferencesProvider);
  }
}
