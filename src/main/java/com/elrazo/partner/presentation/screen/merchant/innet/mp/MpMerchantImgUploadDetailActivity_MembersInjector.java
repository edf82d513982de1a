/*
 * Fills the injected fields of MpMerchantImgUploadDetailActivity. It sets the inherited
 * preferences field and the photo-upload presenter from the two providers given at construction.
 * create is a static factory for the same constructor, and injectMembers does the field
 * assignment.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MpMerchantImgUploadDetailActivity_MembersInjector implements MembersInjector<MpMerchantImgUploadDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider;

  public MpMerchantImgUploadDetailActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only later, when get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantUploadIdCardPhotoPresenterProvider != null;
    this.busMerchantUploadIdCardPhotoPresenterProvider = busMerchantUploadIdCardPhotoPresenterProvider;
  }

  public static MembersInjector<MpMerchantImgUploadDetailActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterProvider) {
    return new MpMerchantImgUploadDetailActivity_MembersInjector(preferencesProvider, busMerchantUploadIdCardPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(MpMerchantImgUploadDetailActivity instance) {
    // Rejects a null target before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched again on each call. Whether they are new or shared objects depends on how
    // each provider is bound.
    instance.preferences = preferencesProvider.get();
    instance.busMerchantUploadIdCardPhotoPresenter = busMerchantUploadIdCardPhotoPresenterProvider.get();
  }
}
