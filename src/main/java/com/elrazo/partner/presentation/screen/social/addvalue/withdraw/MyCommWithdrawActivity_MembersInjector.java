/*
 * Sets the preferences and presenter fields of a MyCommWithdrawActivity from the two providers
 * given at construction. create builds the injector, and each injectMembers call fetches new
 * values from both providers.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.withdraw;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommWithdrawActivity_MembersInjector implements MembersInjector<MyCommWithdrawActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyCommWithdrawPresenter> myCommWithdrawPresenterProvider;

  public MyCommWithdrawActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommWithdrawPresenter> myCommWithdrawPresenterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails at get during
    // injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myCommWithdrawPresenterProvider != null;
    this.myCommWithdrawPresenterProvider = myCommWithdrawPresenterProvider;
  }

  public static MembersInjector<MyCommWithdrawActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommWithdrawPresenter> myCommWithdrawPresenterProvider) {
    return new MyCommWithdrawActivity_MembersInjector(preferencesProvider, myCommWithdrawPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommWithdrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences first, then the presenter, each through its own provider.
    instance.preferences = preferencesProvider.get();
    instance.myCommWithdrawPresenter = myCommWithdrawPresenterProvider.get();
  }
}
