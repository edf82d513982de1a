/*
 * Fills a ChangeMerchantBaseInfoActivity's preferences and changeMerchantBaseInfoPresenter fields,
 * taking one value from each provider every time injectMembers runs. The activity uses the
 * presenter field both in initPresenter and in its submit handler.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMerchantBaseInfoActivity_MembersInjector implements MembersInjector<ChangeMerchantBaseInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterProvider;

  public ChangeMerchantBaseInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterProvider) {
    // These checks run only when assertions are enabled, so otherwise a null provider shows up at
    // injection time.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert changeMerchantBaseInfoPresenterProvider != null;
    this.changeMerchantBaseInfoPresenterProvider = changeMerchantBaseInfoPresenterProvider;
  }

  public static MembersInjector<ChangeMerchantBaseInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeMerchantBaseInfoPresenter> changeMerchantBaseInfoPresenterProvider) {
    return new ChangeMerchantBaseInfoActivity_MembersInjector(preferencesProvider, changeMerchantBaseInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeMerchantBaseInfoActivity instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.changeMerchantBaseInfoPresenter = changeMerchantBaseInfoPresenterProvider.get();
  }
}
