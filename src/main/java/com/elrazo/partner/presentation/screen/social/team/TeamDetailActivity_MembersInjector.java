/*
 * Sets the preferences field of a TeamDetailActivity from its single Provider each time
 * injectMembers runs. A null activity is rejected with a NullPointerException before any field is
 * touched.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamDetailActivity_MembersInjector implements MembersInjector<TeamDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  public TeamDetailActivity_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TeamDetailActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new TeamDetailActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TeamDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // TeamDetailActivity reads this field in initViewsAndEvents, so it stays null until this line
    // has run.
    instance.preferences = preferencesProvider.get();
  }
}
