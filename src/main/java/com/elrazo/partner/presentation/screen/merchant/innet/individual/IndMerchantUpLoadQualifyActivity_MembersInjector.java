/*
 * Sets the preferences and indMerchantUpLoadQualifyPresenter fields of an
 * IndMerchantUpLoadQualifyActivity from two Dagger providers. The preferences field set here
 * supplies the partnerId, regMobileNo and mchid values the activity uploads with.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndMerchantUpLoadQualifyActivity_MembersInjector implements MembersInjector<IndMerchantUpLoadQualifyActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<IndMerchantUpLoadQualifyPresenter> indMerchantUpLoadQualifyPresenterProvider;

  public IndMerchantUpLoadQualifyActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantUpLoadQualifyPresenter> indMerchantUpLoadQualifyPresenterProvider) {
    // Null checks by assert only run with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert indMerchantUpLoadQualifyPresenterProvider != null;
    this.indMerchantUpLoadQualifyPresenterProvider = indMerchantUpLoadQualifyPresenterProvider;
  }

  public static MembersInjector<IndMerchantUpLoadQualifyActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantUpLoadQualifyPresenter> indMerchantUpLoadQualifyPresenterProvider) {
    return new IndMerchantUpLoadQualifyActivity_MembersInjector(preferencesProvider, indMerchantUpLoadQualifyPresenterProvider);
  }

  @Override
  public void injectMembers(IndMerchantUpLoadQualifyActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so both fields must stay non-private; new provider values are
    // taken on every call.
    instance.preferences = preferencesProvider.get();
    instance.indMerchantUpLoadQualifyPresenter = indMerchantUpLoadQualifyPresenterProvider.get();
  }
}
