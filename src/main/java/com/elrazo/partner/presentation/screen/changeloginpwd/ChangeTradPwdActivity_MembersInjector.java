/*
 * Dagger members injector for ChangeTradPwdActivity. It fills the activity's preferences and
 * changePwdPresenter fields from two providers. A null instance is rejected with
 * NullPointerException before any field is touched.
 */
package com.elrazo.partner.presentation.screen.changeloginpwd;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTradPwdActivity_MembersInjector implements MembersInjector<ChangeTradPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangePwdPresenter> changePwdPresenterProvider;

  public ChangeTradPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert changePwdPresenterProvider != null;
    this.changePwdPresenterProvider = changePwdPresenterProvider;
  }

  public static MembersInjector<ChangeTradPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    return new ChangeTradPwdActivity_MembersInjector(preferencesProvider, changePwdPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeTradPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned first, then the presenter. Each injectMembers call asks both
    // providers again.
    instance.preferences = preferencesProvider.get();
    instance.changePwdPresenter = changePwdPresenterProvider.get();
  }
}
