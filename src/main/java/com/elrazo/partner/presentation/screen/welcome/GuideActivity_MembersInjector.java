/*
 * Injects Preferences into a GuideActivity. injectMembers throws NullPointerException for a null
 * activity. It then assigns both the preferences field declared in BaseActivity and the one
 * declared on the activity itself. Each assignment calls the provider separately, so whether the
 * two fields hold the same object depends on that provider.
 */
package com.elrazo.partner.presentation.screen.welcome;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<Preferences> preferencesProvider;

  public GuideActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<Preferences> preferencesProvider) {
    return new GuideActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).preferences = preferencesProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(
      GuideActivity instance, Provider<Preferences> preferencesProvider) {
    // Sets only the activity's own field, not the BaseActivity one.
    instance.preferences = preferencesProvider.get();
  }
}
