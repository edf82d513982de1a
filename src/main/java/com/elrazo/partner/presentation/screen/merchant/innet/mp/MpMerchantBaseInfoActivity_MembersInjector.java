/*
 * Injects the stored preferences and the base-info presenter into the activity from two providers
 * supplied at construction. injectMembers reads both providers on each call, while the static
 * method sets only the presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpMerchantBaseInfoActivity_MembersInjector implements MembersInjector<MpMerchantBaseInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider;

  public MpMerchantBaseInfoActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantBaseInfoPresenterProvider != null;
    this.busMerchantBaseInfoPresenterProvider = busMerchantBaseInfoPresenterProvider;
  }

  public static MembersInjector<MpMerchantBaseInfoActivity> create(Provider<Preferences> preferencesProvider, Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    return new MpMerchantBaseInfoActivity_MembersInjector(preferencesProvider, busMerchantBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MpMerchantBaseInfoActivity instance) {
    // A null activity fails fast here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are set before the presenter, each taken from its provider at injection time.
    instance.preferences = preferencesProvider.get();
    instance.busMerchantBaseInfoPresenter = busMerchantBaseInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences alone.
   */
  public static void injectBusMerchantBaseInfoPresenter(MpMerchantBaseInfoActivity instance, Provider<BusMerchantBaseInfoPresenter> busMerchantBaseInfoPresenterProvider) {
    instance.busMerchantBaseInfoPresenter = busMerchantBaseInfoPresenterProvider.get();
  }
}
