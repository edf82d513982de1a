/*
 * Dagger members injector for TradResultActivity. It sets preferences and tradResultPresenter
 * straight from their providers, one provider call each per injection.
 */
package com.elrazo.partner.presentation.screen.shopping;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradResultActivity_MembersInjector implements MembersInjector<TradResultActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TradResultPresenter> tradResultPresenterProvider;

  public TradResultActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<TradResultPresenter> tradResultPresenterProvider) {
    // Active only with assertions enabled; otherwise a null provider surfaces when injectMembers
    // runs.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert tradResultPresenterProvider != null;
    this.tradResultPresenterProvider = tradResultPresenterProvider;
  }

  public static MembersInjector<TradResultActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<TradResultPresenter> tradResultPresenterProvider) {
    return new TradResultActivity_MembersInjector(preferencesProvider, tradResultPresenterProvider);
  }

  @Override
  public void injectMembers(TradResultActivity instance) {
    // Fails before any provider is asked, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Field writes need both fields to be visible from this package.
    instance.preferences = preferencesProvider.get();
    instance.tradResultPresenter = tradResultPresenterProvider.get();
  }
}
