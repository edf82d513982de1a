/*
 * Fills YesterdayIncomeActivity's injected fields from Dagger providers. injectMembers sets both
 * preferences and the presenter, asking each provider for a fresh value on every call. It must run
 * before the activity reads yesterdayIncomePresenter, which the activity returns from
 * initPresenter.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YesterdayIncomeActivity_MembersInjector implements MembersInjector<YesterdayIncomeActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<YesterdayIncomePresenter> yesterdayIncomePresenterProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled; otherwise
   * a null provider shows up later, at get().
   */
  public YesterdayIncomeActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<YesterdayIncomePresenter> yesterdayIncomePresenterProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert yesterdayIncomePresenterProvider != null;
    this.yesterdayIncomePresenterProvider = yesterdayIncomePresenterProvider;
  }

  public static MembersInjector<YesterdayIncomeActivity> create(Provider<Preferences> preferencesProvider, Provider<YesterdayIncomePresenter> yesterdayIncomePresenterProvider) {  
      return new YesterdayIncomeActivity_MembersInjector(preferencesProvider, yesterdayIncomePresenterProvider);
  }

  @Override
  public void injectMembers(YesterdayIncomeActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.yesterdayIncomePresenter = yesterdayIncomePresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences as it is.
   */
  public static void injectYesterdayIncomePresenter(YesterdayIncomeActivity instance, Provider<YesterdayIncomePresenter> yesterdayIncomePresenterProvider) {
    instance.yesterdayIncomePresenter = yesterdayIncomePresenterProvider.get();
  }
}
