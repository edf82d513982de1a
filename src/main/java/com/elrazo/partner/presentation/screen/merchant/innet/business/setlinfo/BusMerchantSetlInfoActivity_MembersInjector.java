/*
 * Fills the preferences and presenter fields of a BusMerchantSetlInfoActivity from two Dagger
 * providers. Create builds the injector, and each injectMembers call takes a fresh value from both
 * providers and assigns it to the activity. A static helper sets the presenter field alone.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusMerchantSetlInfoActivity_MembersInjector implements MembersInjector<BusMerchantSetlInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider;

  public BusMerchantSetlInfoActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantSetlInfoPresenterProvider != null;
    this.busMerchantSetlInfoPresenterProvider = busMerchantSetlInfoPresenterProvider;
  }

  public static MembersInjector<BusMerchantSetlInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider) {
    return new BusMerchantSetlInfoActivity_MembersInjector(
        preferencesProvider, busMerchantSetlInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BusMerchantSetlInfoActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.busMerchantSetlInfoPresenter = busMerchantSetlInfoPresenterProvider.get();
  }

  /**
   * Writes only the presenter field, leaving preferences untouched, and skips the null check, so a
   * null instance throws when the field is assigned.
   */
  public static void injectBusMerchantSetlInfoPresenter(
      BusMerchantSetlInfoActivity instance,
      Provider<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterProvider) {
    instance.busMerchantSetlInfoPresenter = busMerchantSetlInfoPresenterProvider.get();
  }
}
