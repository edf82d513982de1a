/*
 * Fills a BusMerchantUploadIdCardPhotoActivity's preferences and
 * busMerchantUploadIdCardPhotoPresenter fields. Each injectMembers call draws one value from each
 * provider, so whether repeated calls share a presenter depends on how that provider is scoped.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusMerchantUploadIdCardPhotoActivity_MembersInjector implements MembersInjector<BusMerchantUploadIdCardPhotoActivity> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the presenter assigned to the activity on each injection.
   */
  private final Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider;

  public BusMerchantUploadIdCardPhotoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    // These null checks are assertions, active only when enabled; with them off, a null provider
    // fails in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantUploadIdCardPhotoPresenterProvider != null;
    this.busMerchantUploadIdCardPhotoPresenterProvider = busMerchantUploadIdCardPhotoPresenterProvider;
  }

  public static MembersInjector<BusMerchantUploadIdCardPhotoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    return new BusMerchantUploadIdCardPhotoActivity_MembersInjector(preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(BusMerchantUploadIdCardPhotoActivity instance) {
    // A null target is rejected with an explicit message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.busMerchantUploadIdCardPhotoPresenter = busMerchantUploadIdCardPhotoPresenterProvider.get();
  }
}
