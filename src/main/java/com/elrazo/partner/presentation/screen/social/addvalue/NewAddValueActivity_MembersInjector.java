/*
 * Fills the two injectable fields of a NewAddValueActivity from providers captured at
 * construction. The static create method wraps the constructor, and injectMembers asks each
 * provider for a value on every call.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddValueActivity_MembersInjector implements MembersInjector<NewAddValueActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AddValuePresenter> addValuePresenterProvider;

  public NewAddValueActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<AddValuePresenter> addValuePresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them, a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert addValuePresenterProvider != null;
    this.addValuePresenterProvider = addValuePresenterProvider;
  }

  public static MembersInjector<NewAddValueActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<AddValuePresenter> addValuePresenterProvider) {
    return new NewAddValueActivity_MembersInjector(preferencesProvider, addValuePresenterProvider);
  }

  @Override
  public void injectMembers(NewAddValueActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider call. Preferences is written before the presenter field.
    instance.preferences = preferencesProvider.get();
    instance.addValuePresenter = addValuePresenterProvider.get();
  }
}
