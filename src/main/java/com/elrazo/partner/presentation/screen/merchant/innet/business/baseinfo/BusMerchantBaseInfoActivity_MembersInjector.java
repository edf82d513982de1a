/*
 * Fills the injected fields of BusMerchantBaseInfoActivity. injectMembers writes the activity's
 * preferences and busMerchantBaseInfoPresenter fields from the two providers held since
 * construction. Because the fields are written directly, they must stay non-private for this class
 * to compile.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusMerchantBaseInfoActivity_MembersInjector
    implements MembersInjector<BusMerchantBaseInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider;

  public BusMerchantBaseInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantBaseInfoPresenterProvider != null;
    this.busMerchantBaseInfoPresenterProvider = busMerchantBaseInfoPresenterProvider;
  }

  public static MembersInjector<BusMerchantBaseInfoActivity> create(
    Provider<Preferences> preferencesProvider,
      Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    return new BusMerchantBaseInfoActivity_MembersInjector(
        preferencesProvider, busMerchantBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BusMerchantBaseInfoActivity instance) {
    // A null activity is rejected up front with a NullPointerException carrying an explicit
    // message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned before the presenter, and each provider.get() result is stored as
    // is.
    instance.preferences = preferencesProvider.get();
    instance.busMerchantBaseInfoPresenter = busMerchantBaseInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and skips the null check, so a null instance fails on the field
   * write with a plain NullPointerException.
   */
  public static void injectBusMerchantBaseInfoPresenter(
      BusMerchantBaseInfoActivity instance, Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    instance.busMerchantBaseInfoPresenter = busMerchantBaseInfoPresenterProvider.get();
  }
}
