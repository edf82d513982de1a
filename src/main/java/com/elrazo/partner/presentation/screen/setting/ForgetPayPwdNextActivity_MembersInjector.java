/*
 * Injects a ForgetPayPwdNextActivity. injectMembers rejects a null target, then assigns
 * preferences and then forgetPayPwdNextPresenter from the providers stored by create or the
 * constructor. The providers are queried on every call and nothing is cached here.
 * injectForgetPayPwdNextPresenter performs only the second assignment for a given activity and
 * provider.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPayPwdNextActivity_MembersInjector
    implements MembersInjector<ForgetPayPwdNextActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterProvider;

  public ForgetPayPwdNextActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterProvider) {
    // With assertions disabled at run time these checks do nothing, and a null provider fails only
    // when get() is first called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert forgetPayPwdNextPresenterProvider != null;
    this.forgetPayPwdNextPresenterProvider = forgetPayPwdNextPresenterProvider;
  }

  public static MembersInjector<ForgetPayPwdNextActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterProvider) {
    return new ForgetPayPwdNextActivity_MembersInjector(
        preferencesProvider, forgetPayPwdNextPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPwdNextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.forgetPayPwdNextPresenter = forgetPayPwdNextPresenterProvider.get();
  }

  public static void injectForgetPayPwdNextPresenter(
      ForgetPayPwdNextActivity instance,
      Provider<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterProvider) {
    instance.forgetPayPwdNextPresenter = forgetPayPwdNextPresenterProvider.get();
  }
}
