/*
 * Fills the preferences and forgetPwdNextPresenter fields of ForgetPwdNextActivity from Dagger
 * providers. injectMembers sets both fields after a null check, while the static
 * injectForgetPwdNextPresenter sets only the presenter, with no check on instance.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdNextActivity_MembersInjector implements MembersInjector<ForgetPwdNextActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ForgetPwdNextPresenter> forgetPwdNextPresenterProvider;

  public ForgetPwdNextActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPwdNextPresenter> forgetPwdNextPresenterProvider) {
    // These asserts only guard against null providers when JVM assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert forgetPwdNextPresenterProvider != null;
    this.forgetPwdNextPresenterProvider = forgetPwdNextPresenterProvider;
  }

  public static MembersInjector<ForgetPwdNextActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPwdNextPresenter> forgetPwdNextPresenterProvider) {
    return new ForgetPwdNextActivity_MembersInjector(
        preferencesProvider, forgetPwdNextPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdNextActivity instance) {
    // A null activity is rejected with a descriptive NullPointerException before any field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from both providers and writes them straight into the
    // activity's fields.
    instance.preferences = preferencesProvider.get();
    instance.forgetPwdNextPresenter = forgetPwdNextPresenterProvider.get();
  }

  public static void injectForgetPwdNextPresenter(
      ForgetPwdNextActivity instance,
      Provider<ForgetPwdNextPresenter> forgetPwdNextPresenterProvider) {
    instance.forgetPwdNextPresenter = forgetPwdNextPresenterProvider.get();
  }
}
