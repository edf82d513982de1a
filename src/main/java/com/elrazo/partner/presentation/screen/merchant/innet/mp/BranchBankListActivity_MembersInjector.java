/*
 * Fills the injected fields of BranchBankListActivity. It sets the inherited preferences field and
 * the settlement-info presenter from the two providers given at construction. create is a static
 * factory that calls the same constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchBankListActivity_MembersInjector implements MembersInjector<BranchBankListActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider;

  public BranchBankListActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // only fails when injectMembers calls get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantSetlInfoPresenterProvider != null;
    this.busMerchantSetlInfoPresenterProvider = busMerchantSetlInfoPresenterProvider;
  }

  public static MembersInjector<BranchBankListActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider) {
    return new BranchBankListActivity_MembersInjector(preferencesProvider, busMerchantSetlInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BranchBankListActivity instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks the providers again. Whether the activity gets a new or a
    // shared object depends on how each provider is bound.
    instance.preferences = preferencesProvider.get();
    instance.busMerchantSetlInfoPresenter = busMerchantSetlInfoPresenterProvider.get();
  }
}
