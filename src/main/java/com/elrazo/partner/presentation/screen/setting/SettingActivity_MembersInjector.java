/*
 * Fills the Preferences field of a SettingActivity that already exists. injectMembers rejects a
 * null instance with a NullPointerException, then assigns a value taken from the provider. The
 * static create method wraps a provider in a new injector.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<Preferences> preferencesProvider;

  public SettingActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new SettingActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call. Whether activities share one Preferences or get a
    // fresh one depends on the provider's scope.
    instance.preferences = preferencesProvider.get();
  }

}
