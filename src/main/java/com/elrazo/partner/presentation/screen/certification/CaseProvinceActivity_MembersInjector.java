/*
 * Dagger member injector that fills the preferences dependency of a CaseProvinceActivity. It is
 * built with a single Preferences provider, and each injectMembers call asks that provider for a
 * value per assignment. Null targets are rejected before any field is touched.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseProvinceActivity_MembersInjector
    implements MembersInjector<CaseProvinceActivity> {
  private final Provider<Preferences> preferencesProvider;

  public CaseProvinceActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CaseProvinceActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new CaseProvinceActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(CaseProvinceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).preferences = preferencesProvider.get();
    // Sets the preferences field as seen through the CaseProvinceActivity type, after the
    // BaseActivity view above, using a second provider call.
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static variant that sets only the CaseProvinceActivity view of preferences, leaving the
   * BaseActivity one as it was.
   */
  public static void injectPreferences(
      CaseProvinceActivity instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
