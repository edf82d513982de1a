/*
 * Fills the injected fields of MpMerchantSettlementPublicFragment. Preferences are set through the
 * shared base-fragment injector, and the settlement-info presenter is assigned from its own
 * provider. create is a static factory for the same constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpMerchantSettlementPublicFragment_MembersInjector implements MembersInjector<MpMerchantSettlementPublicFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantSetlInfoPresenter> presenterProvider;

  public MpMerchantSettlementPublicFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> presenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only when get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MpMerchantSettlementPublicFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> presenterProvider) {
    return new MpMerchantSettlementPublicFragment_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MpMerchantSettlementPublicFragment instance) {
    // Rejects a null target before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field goes through BaseFragment_MembersInjector, while the presenter field is
    // assigned directly below.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.presenter = presenterProvider.get();
  }
}
