/*
 * Dagger injector that fills an IncomeDetailActivity's preferences and incomeDetailPresenter
 * fields from the two providers given at construction. create is the entry point, and
 * injectMembers calls get() on each provider once per injection.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeDetailActivity_MembersInjector implements MembersInjector<IncomeDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<IncomeDetailPresenter> incomeDetailPresenterProvider;

  public IncomeDetailActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<IncomeDetailPresenter> incomeDetailPresenterProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert incomeDetailPresenterProvider != null;
    this.incomeDetailPresenterProvider = incomeDetailPresenterProvider;
  }

  public static MembersInjector<IncomeDetailActivity> create(Provider<Preferences> preferencesProvider, Provider<IncomeDetailPresenter> incomeDetailPresenterProvider) {  
      return new IncomeDetailActivity_MembersInjector(preferencesProvider, incomeDetailPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeDetailActivity instance) {  
    // A null target fails at once with a NullPointerException instead of silently injecting
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.incomeDetailPresenter = incomeDetailPresenterProvider.get();
  }

  /**
   * Sets only the presenter field from its provider and leaves preferences untouched.
   */
  public static void injectIncomeDetailPresenter(IncomeDetailActivity instance, Provider<IncomeDetailPresenter> incomeDetailPresenterProvider) {  
    instance.incomeDetailPresenter = incomeDetailPresenterProvider.get();
  }
}
