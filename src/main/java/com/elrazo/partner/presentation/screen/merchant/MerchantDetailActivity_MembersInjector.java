/*
 * Fills the injected fields of a MerchantDetailActivity with a Preferences value and a
 * ChangeMerchantInfoPresenter, pulling one value from each provider on every injectMembers call.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantDetailActivity_MembersInjector implements MembersInjector<MerchantDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * ChangeMerchantInfoPresenter is the same presenter type that WaiteBindTerminalListActivity's
   * injector supplies.
   */
  private final Provider<ChangeMerchantInfoPresenter> presenterProvider;

  public MerchantDetailActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantDetailActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> presenterProvider) {
    return new MerchantDetailActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MerchantDetailActivity instance) {
    // A null activity is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // preferences is written first, then presenter; both are plain field assignments.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
