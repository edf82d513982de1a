/*
 * Fills the activity's two injected fields from their providers: the preferences store and the
 * presenter. create builds the injector from both providers. injectMembers rejects a null instance
 * and then takes one value from each provider per call. The static helper sets only the presenter
 * field.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndMerchantBaseInfoActivity_MembersInjector implements MembersInjector<IndMerchantBaseInfoActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterProvider;

  public IndMerchantBaseInfoActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterProvider) {  
      // These asserts only run when assertions are enabled; otherwise a null provider is not
      // caught until injectMembers calls get on it.
      assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
      assert indMerchantBaseInfoPresenterProvider != null;
    this.indMerchantBaseInfoPresenterProvider = indMerchantBaseInfoPresenterProvider;  
  }

  public static MembersInjector<IndMerchantBaseInfoActivity> create(Provider<Preferences> preferencesProvider, Provider<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterProvider) {  
      return new IndMerchantBaseInfoActivity_MembersInjector(preferencesProvider, indMerchantBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(IndMerchantBaseInfoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned before the presenter; a fresh get runs on every injection, so the
    // provider's scope decides whether instances are shared.
    instance.preferences = preferencesProvider.get();
    instance.indMerchantBaseInfoPresenter = indMerchantBaseInfoPresenterProvider.get();
  }

  public static void injectIndMerchantBaseInfoPresenter(IndMerchantBaseInfoActivity instance, Provider<IndMerchantBaseInfoPresenter> indMerchantBaseInfoPresenterProvider) {
    instance.indMerchantBaseInfoPresenter = indMerchantBaseInfoPresenterProvider.get();
  }
}
