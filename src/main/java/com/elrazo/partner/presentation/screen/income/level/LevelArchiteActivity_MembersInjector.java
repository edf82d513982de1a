/*
 * Fills the injected fields of a LevelArchiteActivity. Each injectMembers call takes one value
 * from each provider and writes it into the activity's preferences and levelArchitePresenter
 * fields.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelArchiteActivity_MembersInjector implements MembersInjector<LevelArchiteActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LevelArchitePresenter> levelArchitePresenterProvider;

  public LevelArchiteActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<LevelArchitePresenter> levelArchitePresenterProvider) {
    // These assert checks run only when Java assertions are enabled; with them off, a null
    // provider fails later, in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert levelArchitePresenterProvider != null;
    this.levelArchitePresenterProvider = levelArchitePresenterProvider;
  }

  public static MembersInjector<LevelArchiteActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<LevelArchitePresenter> levelArchitePresenterProvider) {
    return new LevelArchiteActivity_MembersInjector(preferencesProvider, levelArchitePresenterProvider);
  }

  @Override
  public void injectMembers(LevelArchiteActivity instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.levelArchitePresenter = levelArchitePresenterProvider.get();
  }
}
