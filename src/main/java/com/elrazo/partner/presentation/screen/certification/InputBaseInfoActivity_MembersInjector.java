/*
 * Dagger members injector for InputBaseInfoActivity. It writes the activity's preferences and
 * inputBaseInfoPresenter fields directly from their providers, either both at once through
 * injectMembers or the presenter alone through the static helper.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputBaseInfoActivity_MembersInjector
    implements MembersInjector<InputBaseInfoActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<InputBaseInfoPresenter> inputBaseInfoPresenterProvider;

  /**
   * Both providers are stored for later calls; the asserts check them only when assertions are
   * enabled.
   */
  public InputBaseInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InputBaseInfoPresenter> inputBaseInfoPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inputBaseInfoPresenterProvider != null;
    this.inputBaseInfoPresenterProvider = inputBaseInfoPresenterProvider;
  }

  public static MembersInjector<InputBaseInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<InputBaseInfoPresenter> inputBaseInfoPresenterProvider) {
    return new InputBaseInfoActivity_MembersInjector(
        preferencesProvider, inputBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(InputBaseInfoActivity instance) {
    // A null activity is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the activity gets a shared or a new object
    // depends on how those providers are scoped.
    instance.preferences = preferencesProvider.get();
    instance.inputBaseInfoPresenter = inputBaseInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving preferences untouched.
   */
  public static void injectInputBaseInfoPresenter(
      InputBaseInfoActivity instance,
      Provider<InputBaseInfoPresenter> inputBaseInfoPresenterProvider) {
    instance.inputBaseInfoPresenter = inputBaseInfoPresenterProvider.get();
  }
}
