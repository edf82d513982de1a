/*
 * Dagger members injector for MpServiceChargeActivity: create wraps a Preferences provider, and
 * injectMembers rejects a null activity with NullPointerException, then fills the activity's
 * preferences field.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpServiceChargeActivity_MembersInjector implements MembersInjector<MpServiceChargeActivity> {
  private final Provider<Preferences> preferencesProvider;

  public MpServiceChargeActivity_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MpServiceChargeActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new MpServiceChargeActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MpServiceChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from the provider on every injection, so the provider's scope decides
    // whether activities share one Preferences.
    instance.preferences = preferencesProvider.get();
  }
}
