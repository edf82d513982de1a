/*
 * Fills the preferences and presenter fields of a BusMerchantIdentityInfoActivity from two Dagger
 * providers. The static create method builds the injector, and injectMembers then takes one value
 * from each provider on every call and writes it into the activity. A separate static helper sets
 * only the presenter field.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusMerchantIdentityInfoActivity_MembersInjector implements MembersInjector<BusMerchantIdentityInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterProvider;

  public BusMerchantIdentityInfoActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // as is and fails only when an injection calls get() on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busMerchantIdentityInfoPresenterProvider != null;
    this.busMerchantIdentityInfoPresenterProvider = busMerchantIdentityInfoPresenterProvider;
  }

  public static MembersInjector<BusMerchantIdentityInfoActivity> create(Provider<Preferences> preferencesProvider, Provider<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterProvider) {
    return new BusMerchantIdentityInfoActivity_MembersInjector(preferencesProvider, busMerchantIdentityInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BusMerchantIdentityInfoActivity instance) {
    // A null activity is rejected before either provider is called, so no value is requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.busMerchantIdentityInfoPresenter = busMerchantIdentityInfoPresenterProvider.get();
  }

  /**
   * Writes only the presenter field, leaving preferences as they were, and has no null check, so a
   * null instance throws when the field is assigned.
   */
  public static void injectBusMerchantIdentityInfoPresenter(BusMerchantIdentityInfoActivity instance, Provider<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterProvider) {
    instance.busMerchantIdentityInfoPresenter = busMerchantIdentityInfoPresenterProvider.get();
  }
}
