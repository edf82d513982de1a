/*
 * Dagger members injector for OldPayPwdActivity. It fills preferences and oldPayPwdPresenter from
 * their providers, asking each provider once for every injectMembers call.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldPayPwdActivity_MembersInjector implements MembersInjector<OldPayPwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<OldPayPwdPresenter> oldPayPwdPresenterProvider;

  public OldPayPwdActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<OldPayPwdPresenter> oldPayPwdPresenterProvider) {
    // Checked only when assertions are enabled; without them a null provider is stored and fails
    // during injection.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert oldPayPwdPresenterProvider != null;
    this.oldPayPwdPresenterProvider = oldPayPwdPresenterProvider;
  }

  public static MembersInjector<OldPayPwdActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<OldPayPwdPresenter> oldPayPwdPresenterProvider) {
    return new OldPayPwdActivity_MembersInjector(preferencesProvider, oldPayPwdPresenterProvider);
  }

  @Override
  public void injectMembers(OldPayPwdActivity instance) {
    // Throws before touching the providers, so a failed call leaves no side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes; both fields must be reachable from this package.
    instance.preferences = preferencesProvider.get();
    instance.oldPayPwdPresenter = oldPayPwdPresenterProvider.get();
  }
}
