/*
 * Fills two injected fields of a CaseMerchantSourceActivity, preferences and the presenter, from
 * their providers. create wraps the two providers in a new injector. injectMembers rejects a null
 * activity, then calls get on each provider and assigns the results.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseMerchantSourceActivity_MembersInjector implements MembersInjector<CaseMerchantSourceActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<CaseMerchantSourcePresneter> caseMerchantSourcePresneterProvider;

  /**
   * The asserts check for null providers only when Java assertions are enabled. Otherwise a null
   * provider is stored and fails when injectMembers calls it.
   */
  public CaseMerchantSourceActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<CaseMerchantSourcePresneter> caseMerchantSourcePresneterProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert caseMerchantSourcePresneterProvider != null;
    this.caseMerchantSourcePresneterProvider = caseMerchantSourcePresneterProvider;
  }

  public static MembersInjector<CaseMerchantSourceActivity> create(Provider<Preferences> preferencesProvider, Provider<CaseMerchantSourcePresneter> caseMerchantSourcePresneterProvider) {  
      return new CaseMerchantSourceActivity_MembersInjector(preferencesProvider, caseMerchantSourcePresneterProvider);
  }

  @Override
  public void injectMembers(CaseMerchantSourceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned before the presenter, and each comes from its own provider's get.
    instance.preferences = preferencesProvider.get();
    instance.caseMerchantSourcePresneter = caseMerchantSourcePresneterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences untouched, for callers that inject just
   * that field.
   */
  public static void injectCaseMerchantSourcePresneter(CaseMerchantSourceActivity instance, Provider<CaseMerchantSourcePresneter> caseMerchantSourcePresneterProvider) {
    instance.caseMerchantSourcePresneter = caseMerchantSourcePresneterProvider.get();
  }
}
