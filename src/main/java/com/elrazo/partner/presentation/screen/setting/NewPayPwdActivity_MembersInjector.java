/*
 * Dagger members injector for NewPayPwdActivity. It sets the activity's preferences and
 * changePwdPresenter fields from their providers, one provider call per field each time it
 * injects.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPayPwdActivity_MembersInjector implements MembersInjector<NewPayPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangePwdPresenter> changePwdPresenterProvider;

  public NewPayPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails only when
    // injectMembers runs.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert changePwdPresenterProvider != null;
    this.changePwdPresenterProvider = changePwdPresenterProvider;
  }

  public static MembersInjector<NewPayPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangePwdPresenter> changePwdPresenterProvider) {
    return new NewPayPwdActivity_MembersInjector(preferencesProvider, changePwdPresenterProvider);
  }

  @Override
  public void injectMembers(NewPayPwdActivity instance) {
    // A null target fails right away, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must not be private; they need to be visible from
    // this package.
    instance.preferences = preferencesProvider.get();
    instance.changePwdPresenter = changePwdPresenterProvider.get();
  }
}
