/*
 * Fills the phone book activity's injected fields, preferences and the presenter, with fresh
 * values from two Dagger providers; create wraps the constructor, and injectMembers sets both
 * fields on a non-null activity.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBookActivity_MembersInjector implements MembersInjector<PhoneBookActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<PhoneBookPresenter> phoneBookPresenterProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider shows up
   * later as a NullPointerException in injectMembers.
   */
  public PhoneBookActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert phoneBookPresenterProvider != null;
    this.phoneBookPresenterProvider = phoneBookPresenterProvider;
  }

  public static MembersInjector<PhoneBookActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    return new PhoneBookActivity_MembersInjector(preferencesProvider, phoneBookPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneBookActivity instance) {
    // Rejects a null activity before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.phoneBookPresenter = phoneBookPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences untouched.
   */
  public static void injectPhoneBookPresenter(
      PhoneBookActivity instance, Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    instance.phoneBookPresenter = phoneBookPresenterProvider.get();
  }
}
