/*
 * Dagger members injector that fills the activity's preferences and changeMerchantInfoPresenter
 * fields from two providers. create simply wraps the constructor. injectMembers calls get on each
 * provider per injection, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMerchantInfoActivity_MembersInjector implements MembersInjector<ChangeMerchantInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterProvider;


  public ChangeMerchantInfoActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterProvider) {
 // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces as
 // a NullPointerException at the first injectMembers call.
 assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
 assert changeMerchantInfoPresenterProvider != null;
    this.changeMerchantInfoPresenterProvider = changeMerchantInfoPresenterProvider;
  }

  public static MembersInjector<ChangeMerchantInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterProvider) {
    return new ChangeMerchantInfoActivity_MembersInjector(
      preferencesProvider,
   changeMerchantInfoPresenterProvider
   );
  }

  @Override
  public void injectMembers(ChangeMerchantInfoActivity instance) {
    // A null activity is rejected up front with an explicit message rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
   instance.changeMerchantInfoPresenter = changeMerchantInfoPresenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, leaving preferences untouched.
   */
  public static void injectChangeMerchantInfoPresenter(ChangeMerchantInfoActivity instance, Provider<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterProvider) {
    instance.changeMerchantInfoPresenter = changeMerchantInfoPresenterProvider.get();
  }
}
