/*
 * Dagger members injector for FenRunSearchActivity. It sets the preferences field, which
 * initViewsAndEvents later reads for partnerId and regMobileNo, and the fenRunSearchPresenter
 * field, each from its provider. A null activity throws NullPointerException.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FenRunSearchActivity_MembersInjector implements MembersInjector<FenRunSearchActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FenRunSearchPresenter> fenRunSearchPresenterProvider;

  public FenRunSearchActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<FenRunSearchPresenter> fenRunSearchPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert fenRunSearchPresenterProvider != null;
    this.fenRunSearchPresenterProvider = fenRunSearchPresenterProvider;
  }

  public static MembersInjector<FenRunSearchActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<FenRunSearchPresenter> fenRunSearchPresenterProvider) {
    return new FenRunSearchActivity_MembersInjector(preferencesProvider, fenRunSearchPresenterProvider);
  }

  @Override
  public void injectMembers(FenRunSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences must be set before initViewsAndEvents reads the stored ids. Both fields are
    // refreshed from the providers on every call.
    instance.preferences = preferencesProvider.get();
    instance.fenRunSearchPresenter = fenRunSearchPresenterProvider.get();
  }
}
