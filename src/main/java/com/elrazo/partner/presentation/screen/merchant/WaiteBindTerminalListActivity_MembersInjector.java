/*
 * Fills a WaiteBindTerminalListActivity's preferences and presenter fields, drawing one value from
 * each provider on every injectMembers call. The activity reads both fields when it builds its
 * terminal query.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiteBindTerminalListActivity_MembersInjector implements MembersInjector<WaiteBindTerminalListActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangeMerchantInfoPresenter> presenterProvider;

  public WaiteBindTerminalListActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiteBindTerminalListActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> presenterProvider) {
    return new WaiteBindTerminalListActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WaiteBindTerminalListActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
