/*
 * Sets the preferences and forgetPayPwdPresenter fields of a ForgetPayPwdActivity from two
 * providers captured at creation. Every injectMembers call asks each provider again, so whether
 * the returned objects are shared depends on the providers' scoping. The static helper fills only
 * the presenter field.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPayPwdActivity_MembersInjector
    implements MembersInjector<ForgetPayPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ForgetPayPwdPresenter> forgetPayPwdPresenterProvider;

  public ForgetPayPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPayPwdPresenter> forgetPayPwdPresenterProvider) {
    // These asserts are skipped unless assertions are enabled at run time, so a null provider
    // would surface only at the first injectMembers call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert forgetPayPwdPresenterProvider != null;
    this.forgetPayPwdPresenterProvider = forgetPayPwdPresenterProvider;
  }

  public static MembersInjector<ForgetPayPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPayPwdPresenter> forgetPayPwdPresenterProvider) {
    return new ForgetPayPwdActivity_MembersInjector(
        preferencesProvider, forgetPayPwdPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPwdActivity instance) {
    // Checking the target first gives a clear NullPointerException rather than a failure on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.forgetPayPwdPresenter = forgetPayPwdPresenterProvider.get();
  }

  public static void injectForgetPayPwdPresenter(
      ForgetPayPwdActivity instance,
      Provider<ForgetPayPwdPresenter> forgetPayPwdPresenterProvider) {
    instance.forgetPayPwdPresenter = forgetPayPwdPresenterProvider.get();
  }
}
