/*
 * Fills the injectable fields of a MyTeamActivity. It holds one Provider per field, and each
 * injectMembers call asks every Provider for a value and assigns it, so each call gets whatever
 * the providers hand out at that moment.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTeamActivity_MembersInjector implements MembersInjector<MyTeamActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyTeamPresenter> presenterProvider;

  public MyTeamActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyTeamPresenter> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and shows up as a NullPointerException on the first injectMembers call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTeamActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyTeamPresenter> presenterProvider) {
    return new MyTeamActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyTeamActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
