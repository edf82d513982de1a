/*
 * Fills a MerchantSearchActivity's preferences and merchantSearchPresenter fields, taking one
 * value from each provider on every injectMembers call.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSearchActivity_MembersInjector implements MembersInjector<MerchantSearchActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MerchantSearchPresenter> merchantSearchPresenterProvider;

  public MerchantSearchActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MerchantSearchPresenter> merchantSearchPresenterProvider) {
    // These are assertion checks only; with assertions disabled, a null provider surfaces when
    // injectMembers calls get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert merchantSearchPresenterProvider != null;
    this.merchantSearchPresenterProvider = merchantSearchPresenterProvider;
  }

  /**
   * Forwards to the constructor.
   */
  public static MembersInjector<MerchantSearchActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MerchantSearchPresenter> merchantSearchPresenterProvider) {
    return new MerchantSearchActivity_MembersInjector(preferencesProvider, merchantSearchPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantSearchActivity instance) {
    // A null target is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.merchantSearchPresenter = merchantSearchPresenterProvider.get();
  }
}
