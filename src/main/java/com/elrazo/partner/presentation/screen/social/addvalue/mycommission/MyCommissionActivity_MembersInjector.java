/*
 * Fills the preferences and presenter fields of a MyCommissionActivity from providers passed in at
 * construction. create is a static shortcut to the constructor, and each injectMembers call pulls
 * a value from both providers.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommissionActivity_MembersInjector implements MembersInjector<MyCommissionActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyCommissionPresenter> myCommissionPresenterProvider;

  public MyCommissionActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommissionPresenter> myCommissionPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails with a
    // NullPointerException when injectMembers calls get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myCommissionPresenterProvider != null;
    this.myCommissionPresenterProvider = myCommissionPresenterProvider;
  }

  public static MembersInjector<MyCommissionActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommissionPresenter> myCommissionPresenterProvider) {
    return new MyCommissionActivity_MembersInjector(preferencesProvider, myCommissionPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned first, then the presenter, each from a fresh provider call.
    instance.preferences = preferencesProvider.get();
    instance.myCommissionPresenter = myCommissionPresenterProvider.get();
  }
}
