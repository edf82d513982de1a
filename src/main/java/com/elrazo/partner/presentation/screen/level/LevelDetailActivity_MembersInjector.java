/*
 * Fills LevelDetailActivity's injected fields from two providers: the preferences it reads the
 * partner name and head image from, and its presenter. injectMembers takes a fresh value from each
 * provider on every call and rejects a null activity with a NullPointerException. The static
 * helper sets only the presenter.
 */
package com.elrazo.partner.presentation.screen.level;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelDetailActivity_MembersInjector implements MembersInjector<LevelDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LevelDetailPresenter> levelDetailPresenterProvider;

  /**
   * These asserts check the providers only when JVM assertions are enabled. Otherwise a null
   * provider surfaces later, at the first injectMembers call.
   */
  public LevelDetailActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<LevelDetailPresenter> levelDetailPresenterProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert levelDetailPresenterProvider != null;
    this.levelDetailPresenterProvider = levelDetailPresenterProvider;
  }

  public static MembersInjector<LevelDetailActivity> create(Provider<Preferences> preferencesProvider, Provider<LevelDetailPresenter> levelDetailPresenterProvider) {  
      return new LevelDetailActivity_MembersInjector(preferencesProvider, levelDetailPresenterProvider);
  }

  @Override
  public void injectMembers(LevelDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.preferences = preferencesProvider.get();
    instance.levelDetailPresenter = levelDetailPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this leaves preferences untouched and has no null check on the activity.
   */
  public static void injectLevelDetailPresenter(LevelDetailActivity instance, Provider<LevelDetailPresenter> levelDetailPresenterProvider) {  
    instance.levelDetailPresenter = levelDetailPresenterProvider.get();
  }
}
