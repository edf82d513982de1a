/*
 * Dagger Factory for BusMerchantUploadIdCardPhotoPresenter. It holds a members injector and
 * providers for Preferences and InNetInteractor, builds the presenter through its constructor, and
 * then applies member injection before handing it out. create is the static way to obtain the
 * factory.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusMerchantUploadIdCardPhotoPresenter_Factory implements Factory<BusMerchantUploadIdCardPhotoPresenter> {
  private final MembersInjector<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  public BusMerchantUploadIdCardPhotoPresenter_Factory(
      MembersInjector<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    // These assert statements test for null only when the JVM runs with assertions enabled.
    assert busMerchantUploadIdCardPhotoPresenterMembersInjector != null;
    this.busMerchantUploadIdCardPhotoPresenterMembersInjector = busMerchantUploadIdCardPhotoPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
  }

  @Override
  public BusMerchantUploadIdCardPhotoPresenter get() {
    // Each get call constructs a new presenter from fresh provider values, in the constructor's
    // order of Preferences then InNetInteractor. It returns that same object once injectMembers
    // has run.
    return MembersInjectors.injectMembers(
        busMerchantUploadIdCardPhotoPresenterMembersInjector, new BusMerchantUploadIdCardPhotoPresenter(preferencesProvider.get(), inNetInteractorProvider.get()));
  }

  public static Factory<BusMerchantUploadIdCardPhotoPresenter> create(
      MembersInjector<BusMerchantUploadIdCardPhotoPresenter> busMerchantUploadIdCardPhotoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    // Arguments are passed straight to the constructor unchanged.
    return new BusMerchantUploadIdCardPhotoPresenter_Factory(busMerchantUploadIdCardPhotoPresenterMembersInjector, preferencesProvider, inNetInteractorProvider);
  }
}
