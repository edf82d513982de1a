/*
 * Dagger members injector that sets CaseAreaActivity's Preferences from a provider. injectMembers
 * sets both the field declared on BaseActivity and the same-named field CaseAreaActivity declares
 * itself. The static injectPreferences sets only the subclass field.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseAreaActivity_MembersInjector implements MembersInjector<CaseAreaActivity> {
  private final Provider<Preferences> preferencesProvider;

  public CaseAreaActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CaseAreaActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new CaseAreaActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CaseAreaActivity instance) {
    // Fails at once with a clear message rather than a later NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).preferences = preferencesProvider.get();
    // This is a second provider call, so the two fields hold the same object only if the provider
    // returns a shared instance.
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      CaseAreaActivity instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
