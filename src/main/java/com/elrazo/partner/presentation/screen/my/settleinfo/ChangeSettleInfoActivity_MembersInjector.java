/*
 * Injects an existing ChangeSettleInfoActivity for Dagger. injectMembers rejects a null target,
 * then fills its preferences field and its presenter field from the two providers, in that order.
 * The static injectChangeSettleInfoPresenter sets only the presenter field from a provider and
 * leaves preferences untouched.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSettleInfoActivity_MembersInjector
    implements MembersInjector<ChangeSettleInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ChangeSettleInfoPresenter> changeSettleInfoPresenterProvider;

  /**
   * Null providers are caught here only when Java assertions are enabled.
   */
  public ChangeSettleInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeSettleInfoPresenter> changeSettleInfoPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert changeSettleInfoPresenterProvider != null;
    this.changeSettleInfoPresenterProvider = changeSettleInfoPresenterProvider;
  }

  public static MembersInjector<ChangeSettleInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ChangeSettleInfoPresenter> changeSettleInfoPresenterProvider) {
    return new ChangeSettleInfoActivity_MembersInjector(
        preferencesProvider, changeSettleInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeSettleInfoActivity instance) {
    // The check runs before any field is touched, so a null activity fails without partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from the provider, so injecting twice may assign different
    // instances, depending on the provider.
    instance.preferences = preferencesProvider.get();
    instance.changeSettleInfoPresenter = changeSettleInfoPresenterProvider.get();
  }

  public static void injectChangeSettleInfoPresenter(
      ChangeSettleInfoActivity instance,
      Provider<ChangeSettleInfoPresenter> changeSettleInfoPresenterProvider) {
    instance.changeSettleInfoPresenter = changeSettleInfoPresenterProvider.get();
  }
}
