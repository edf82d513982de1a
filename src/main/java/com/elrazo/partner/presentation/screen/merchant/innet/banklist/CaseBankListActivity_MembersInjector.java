/*
 * Injects the two fields of a CaseBankListActivity. injectMembers takes a fresh value from each
 * provider and assigns preferences and caseBankListPresenter. The static
 * injectCaseBankListPresenter assigns only the presenter. create passes both providers to the
 * constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaseBankListActivity_MembersInjector implements MembersInjector<CaseBankListActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<CaseBankListPresenter> caseBankListPresenterProvider;

  public CaseBankListActivity_MembersInjector(Provider<Preferences> preferencesProvider,
                                              Provider<CaseBankListPresenter> caseBankListPresenterProvider) {
    // These checks are asserts and run only with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert caseBankListPresenterProvider != null;
    this.caseBankListPresenterProvider = caseBankListPresenterProvider;
  }

  public static MembersInjector<CaseBankListActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<CaseBankListPresenter> caseBankListPresenterProvider) {
    return new CaseBankListActivity_MembersInjector(preferencesProvider, caseBankListPresenterProvider);
  }

  @Override
  public void injectMembers(CaseBankListActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.caseBankListPresenter = caseBankListPresenterProvider.get();
  }

  public static void injectCaseBankListPresenter(
      CaseBankListActivity instance, Provider<CaseBankListPresenter> caseBankListPresenterProvider) {
    instance.caseBankListPresenter = caseBankListPresenterProvider.get();
  }
}
