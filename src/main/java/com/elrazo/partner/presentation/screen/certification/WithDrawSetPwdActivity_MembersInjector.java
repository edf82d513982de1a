/*
 * Fills the activity's injected fields. injectMembers asks both providers for values on every
 * call, and create simply wraps the two providers. injectWithDrawSetPwdPresenter sets only the
 * presenter field, from the provider passed to it.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawSetPwdActivity_MembersInjector implements MembersInjector<WithDrawSetPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WithDrawSetPwdPresenter> withDrawSetPwdPresenterProvider;

  public WithDrawSetPwdActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<WithDrawSetPwdPresenter> withDrawSetPwdPresenterProvider) {
    // Both providers are required, but these asserts check that only when Java assertions are
    // enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert withDrawSetPwdPresenterProvider != null;
    this.withDrawSetPwdPresenterProvider = withDrawSetPwdPresenterProvider;
  }

  public static MembersInjector<WithDrawSetPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<WithDrawSetPwdPresenter> withDrawSetPwdPresenterProvider) {
    return new WithDrawSetPwdActivity_MembersInjector(
        preferencesProvider, withDrawSetPwdPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawSetPwdActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before either provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.withDrawSetPwdPresenter = withDrawSetPwdPresenterProvider.get();
  }

  public static void injectWithDrawSetPwdPresenter(
      WithDrawSetPwdActivity instance,
      Provider<WithDrawSetPwdPresenter> withDrawSetPwdPresenterProvider) {
    instance.withDrawSetPwdPresenter = withDrawSetPwdPresenterProvider.get();
  }
}
