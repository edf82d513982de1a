/*
 * Fills the injectable fields of a SetLoginPwdActivity from two providers, one for Preferences and
 * one for SetLoginPwdPresenter. The providers are captured once by create or the constructor. Each
 * injectMembers call asks both providers again, so whether the activity gets a shared or a fresh
 * instance depends on how those providers are scoped.
 */
package com.elrazo.partner.presentation.screen.setloginpwd;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLoginPwdActivity_MembersInjector
    implements MembersInjector<SetLoginPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider;

  public SetLoginPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider) {
    // These asserts run only when Java assertions are enabled at run time. Otherwise a null
    // provider is stored and fails later, when injectMembers calls get() on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert setLoginPwdPresenterProvider != null;
    this.setLoginPwdPresenterProvider = setLoginPwdPresenterProvider;
  }

  public static MembersInjector<SetLoginPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider) {
    return new SetLoginPwdActivity_MembersInjector(
        preferencesProvider, setLoginPwdPresenterProvider);
  }

  @Override
  public void injectMembers(SetLoginPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.setLoginPwdPresenter = setLoginPwdPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences as it was.
   */
  public static void injectSetLoginPwdPresenter(
      SetLoginPwdActivity instance,
      Provider<SetLoginPwdPresenter> setLoginPwdPresenterProvider) {
    instance.setLoginPwdPresenter = setLoginPwdPresenterProvider.get();
  }
}
