/*
 * Fills a ContactActivity's preferences and phoneBookPresenter fields from two Dagger providers.
 * The constructor keeps the providers, and injectMembers calls get on each one every time it
 * injects, so the scope of each binding decides whether instances are shared.
 * injectPhoneBookPresenter sets only the presenter field.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PhoneBookPresenter> phoneBookPresenterProvider;

  public ContactActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert phoneBookPresenterProvider != null;
    this.phoneBookPresenterProvider = phoneBookPresenterProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    return new ContactActivity_MembersInjector(preferencesProvider, phoneBookPresenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.phoneBookPresenter = phoneBookPresenterProvider.get();
  }

  public static void injectPhoneBookPresenter(
      ContactActivity instance, Provider<PhoneBookPresenter> phoneBookPresenterProvider) {
    instance.phoneBookPresenter = phoneBookPresenterProvider.get();
  }
}
