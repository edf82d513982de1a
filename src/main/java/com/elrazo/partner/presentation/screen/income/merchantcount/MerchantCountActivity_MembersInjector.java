/*
 * Fills the injected fields of a MerchantCountActivity from two providers, asking each provider
 * for a new value on every injectMembers call. The static helper sets only the presenter field.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCountActivity_MembersInjector implements MembersInjector<MerchantCountActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MerchantCountPresenter> merchantCountPresenterProvider;

  public MerchantCountActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<MerchantCountPresenter> merchantCountPresenterProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later when get is called.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;  
    assert merchantCountPresenterProvider != null;
    this.merchantCountPresenterProvider = merchantCountPresenterProvider;
  }

  public static MembersInjector<MerchantCountActivity> create(Provider<Preferences> preferencesProvider, Provider<MerchantCountPresenter> merchantCountPresenterProvider) {  
    return new MerchantCountActivity_MembersInjector(preferencesProvider, merchantCountPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantCountActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preferences field is filled first, then the presenter that initPresenter hands back to
    // the base activity.
    instance.preferences = preferencesProvider.get();
    instance.merchantCountPresenter = merchantCountPresenterProvider.get();
  }

  public static void injectMerchantCountPresenter(MerchantCountActivity instance, Provider<MerchantCountPresenter> merchantCountPresenterProvider) {  
    instance.merchantCountPresenter = merchantCountPresenterProvider.get();
  }
}
