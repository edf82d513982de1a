/*
 * Injects an existing SettleInfoActivity for Dagger. injectMembers rejects a null target, then
 * sets preferences and settleInfoPresenter from their providers, in that order. The static
 * injectSettleInfoPresenter replaces only the presenter field, pulling a new value from the given
 * provider.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettleInfoActivity_MembersInjector
    implements MembersInjector<SettleInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SettleInfoPresenter> settleInfoPresenterProvider;

  public SettleInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<SettleInfoPresenter> settleInfoPresenterProvider) {
    // Null providers are caught here only when Java assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settleInfoPresenterProvider != null;
    this.settleInfoPresenterProvider = settleInfoPresenterProvider;
  }

  public static MembersInjector<SettleInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<SettleInfoPresenter> settleInfoPresenterProvider) {
    return new SettleInfoActivity_MembersInjector(preferencesProvider, settleInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SettleInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so repeated injection may assign new instances.
    instance.preferences = preferencesProvider.get();
    instance.settleInfoPresenter = settleInfoPresenterProvider.get();
  }

  public static void injectSettleInfoPresenter(
      SettleInfoActivity instance,
      Provider<SettleInfoPresenter> settleInfoPresenterProvider) {
    instance.settleInfoPresenter = settleInfoPresenterProvider.get();
  }
}
