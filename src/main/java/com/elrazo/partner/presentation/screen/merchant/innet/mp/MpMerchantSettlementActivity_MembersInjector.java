/*
 * Fills the inherited preferences field of MpMerchantSettlementActivity from a single provider.
 * create is a static factory for the same constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpMerchantSettlementActivity_MembersInjector implements MembersInjector<MpMerchantSettlementActivity> {
  private final Provider<Preferences> preferencesProvider;

  public MpMerchantSettlementActivity_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    // This check runs only when assertions are enabled. Otherwise a null provider fails later,
    // when get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MpMerchantSettlementActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new MpMerchantSettlementActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(MpMerchantSettlementActivity instance) {
    // Rejects a null target before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
