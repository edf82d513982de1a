/*
 * Fills a CaseMerchantTypeActivity's preferences and presenter fields from two providers.
 * injectMembers reads a fresh value from each provider on every call, and the static helper sets
 * only the presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseMerchantTypeActivity_MembersInjector implements MembersInjector<CaseMerchantTypeActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<CaseMerchantTypePresenter> caseMerchantTypePresenterProvider;

  public CaseMerchantTypeActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<CaseMerchantTypePresenter> caseMerchantTypePresenterProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails only later, at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert caseMerchantTypePresenterProvider != null;
    this.caseMerchantTypePresenterProvider = caseMerchantTypePresenterProvider;
  }

  public static MembersInjector<CaseMerchantTypeActivity> create(Provider<Preferences> preferencesProvider, Provider<CaseMerchantTypePresenter> caseMerchantTypePresenterProvider) {  
      return new CaseMerchantTypeActivity_MembersInjector(preferencesProvider, caseMerchantTypePresenterProvider);
  }

  @Override
  public void injectMembers(CaseMerchantTypeActivity instance) {  
    // A null activity is rejected at once with a NullPointerException instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.caseMerchantTypePresenter = caseMerchantTypePresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this neither checks the instance for null nor sets preferences.
   */
  public static void injectCaseMerchantTypePresenter(CaseMerchantTypeActivity instance, Provider<CaseMerchantTypePresenter> caseMerchantTypePresenterProvider) {  
    instance.caseMerchantTypePresenter = caseMerchantTypePresenterProvider.get();
  }
}
