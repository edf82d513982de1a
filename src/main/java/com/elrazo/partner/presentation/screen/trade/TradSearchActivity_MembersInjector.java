/*
 * Injects a TradSearchActivity's preferences and presenter fields from two Providers on every
 * injectMembers call, rejecting a null activity with a NullPointerException first.
 */
package com.elrazo.partner.presentation.screen.trade;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradSearchActivity_MembersInjector implements MembersInjector<TradSearchActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TradSearchPresenter> tradSearchPresenterProvider;

  public TradSearchActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<TradSearchPresenter> tradSearchPresenterProvider) {
    // These asserts only check anything when JVM assertions are enabled; without them a null
    // provider fails later, when get is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert tradSearchPresenterProvider != null;
    this.tradSearchPresenterProvider = tradSearchPresenterProvider;
  }

  public static MembersInjector<TradSearchActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<TradSearchPresenter> tradSearchPresenterProvider) {
    return new TradSearchActivity_MembersInjector(preferencesProvider, tradSearchPresenterProvider);
  }

  @Override
  public void injectMembers(TradSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // TradSearchActivity.initPresenter returns this field, so it returns null if asked before this
    // line runs.
    instance.tradSearchPresenter = tradSearchPresenterProvider.get();
  }
}
