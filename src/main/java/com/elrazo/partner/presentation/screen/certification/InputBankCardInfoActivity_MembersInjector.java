/*
 * Dagger member injector for InputBankCardInfoActivity. It holds a provider for the preferences
 * and one for the presenter, and injectMembers sets both fields from a single get call on each.
 * Null targets are rejected with a NullPointerException before any assignment.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputBankCardInfoActivity_MembersInjector
    implements MembersInjector<InputBankCardInfoActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<InputBankCardInfoPresenter> inputBankCardInfoPresenterProvider;

  public InputBankCardInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InputBankCardInfoPresenter> inputBankCardInfoPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inputBankCardInfoPresenterProvider != null;
    this.inputBankCardInfoPresenterProvider = inputBankCardInfoPresenterProvider;
  }

  public static MembersInjector<InputBankCardInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<InputBankCardInfoPresenter> inputBankCardInfoPresenterProvider) {
    return new InputBankCardInfoActivity_MembersInjector(
        preferencesProvider, inputBankCardInfoPresenterProvider);
  }

  @Override
  public void injectMembers(InputBankCardInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preferences field is assigned once through the activity type, unlike
    // CaseProvinceActivity's injector, which also assigns it through a BaseActivity cast.
    instance.preferences = preferencesProvider.get();
    // This is the presenter that initPresenter returns, so injection has to happen before the base
    // activity asks for it.
    instance.inputBankCardInfoPresenter = inputBankCardInfoPresenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field and leaves preferences untouched.
   */
  public static void injectInputBankCardInfoPresenter(
      InputBankCardInfoActivity instance,
      Provider<InputBankCardInfoPresenter> inputBankCardInfoPresenterProvider) {
    instance.inputBankCardInfoPresenter = inputBankCardInfoPresenterProvider.get();
  }
}
