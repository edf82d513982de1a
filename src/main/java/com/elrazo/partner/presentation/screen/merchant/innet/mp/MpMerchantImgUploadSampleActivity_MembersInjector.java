/*
 * Fills the injected fields of MpMerchantImgUploadSampleActivity. It sets the inherited
 * preferences field and the photo-upload presenter from the providers passed to the constructor.
 * create is a static factory for that same constructor, and injectMembers performs the
 * assignments.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpMerchantImgUploadSampleActivity_MembersInjector implements MembersInjector<MpMerchantImgUploadSampleActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider;

  public MpMerchantImgUploadSampleActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantUploadIdCardPhotoPresenterProvider != null;
    this.busMerchantUploadIdCardPhotoPresenterProvider = busMerchantUploadIdCardPhotoPresenterProvider;
  }

  public static MembersInjector<MpMerchantImgUploadSampleActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    return new MpMerchantImgUploadSampleActivity_MembersInjector(preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(MpMerchantImgUploadSampleActivity instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on each call. Whether the values are new or shared depends on
    // how each provider is bound.
    instance.preferences = preferencesProvider.get();
    instance.busMerchantUploadIdCardPhotoPresenter = busMerchantUploadIdCardPhotoPresenterProvider.get();
  }
}
