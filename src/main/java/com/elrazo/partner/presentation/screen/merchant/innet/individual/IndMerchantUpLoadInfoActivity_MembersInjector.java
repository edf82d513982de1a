/*
 * Sets the preferences and indMerchantUpLoadInfoPresenter fields of an
 * IndMerchantUpLoadInfoActivity from two Dagger providers. The presenter set here is the one the
 * activity returns from initPresenter and uses for every upload.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndMerchantUpLoadInfoActivity_MembersInjector implements MembersInjector<IndMerchantUpLoadInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterProvider;

  public IndMerchantUpLoadInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterProvider) {
    // Asserts check for null only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert indMerchantUpLoadInfoPresenterProvider != null;
    this.indMerchantUpLoadInfoPresenterProvider = indMerchantUpLoadInfoPresenterProvider;
  }

  public static MembersInjector<IndMerchantUpLoadInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantUpLoadInfoPresenter> indMerchantUpLoadInfoPresenterProvider) {
    return new IndMerchantUpLoadInfoActivity_MembersInjector(preferencesProvider, indMerchantUpLoadInfoPresenterProvider);
  }

  @Override
  public void injectMembers(IndMerchantUpLoadInfoActivity instance) {
    // A null activity is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written directly and must stay non-private; each call draws new values from
    // the providers.
    instance.preferences = preferencesProvider.get();
    instance.indMerchantUpLoadInfoPresenter = indMerchantUpLoadInfoPresenterProvider.get();
  }
}
