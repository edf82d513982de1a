/*
 * Fills the preferences and forgetPwdPresenter fields of ForgetPwdActivity from Dagger providers.
 * injectMembers sets both fields, while the static injectForgetPwdPresenter sets only the
 * presenter.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  public ForgetPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPwdPresenter> forgetPwdPresenterProvider) {
    // Like the factory's checks, these asserts are skipped unless JVM assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert forgetPwdPresenterProvider != null;
    this.forgetPwdPresenterProvider = forgetPwdPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPwdPresenter> forgetPwdPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(preferencesProvider, forgetPwdPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // Rejects a null instance with an explicit message instead of failing inside the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, so they cannot be private in the activity. Each call takes a new
    // value from the provider.
    instance.preferences = preferencesProvider.get();
    instance.forgetPwdPresenter = forgetPwdPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and does no null check on instance.
   */
  public static void injectForgetPwdPresenter(
      ForgetPwdActivity instance, Provider<ForgetPwdPresenter> forgetPwdPresenterProvider) {
    instance.forgetPwdPresenter = forgetPwdPresenterProvider.get();
  }
}
