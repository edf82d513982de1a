/*
 * Builds LevelDetailPresenter instances for Dagger. get calls the constructor with an interactor
 * and preferences taken from the providers, runs the members injector on the new presenter, and
 * returns it. Each get call produces a new presenter, and create is a static shorthand for the
 * constructor.
 */
package com.elrazo.partner.presentation.screen.level;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LevelDetailPresenter_Factory implements Factory<LevelDetailPresenter> {
  private final MembersInjector<LevelDetailPresenter> levelDetailPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The asserts check the arguments only when JVM assertions are enabled, so a null argument
   * otherwise fails later, when get is called.
   */
  public LevelDetailPresenter_Factory(
      MembersInjector<LevelDetailPresenter> levelDetailPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert levelDetailPresenterMembersInjector != null;
    this.levelDetailPresenterMembersInjector = levelDetailPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Constructor injection happens first and member injection second.
   * MembersInjectors.injectMembers returns the same instance it injected.
   */
  @Override
  public LevelDetailPresenter get() {
    return MembersInjectors.injectMembers(
        levelDetailPresenterMembersInjector,
        new LevelDetailPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<LevelDetailPresenter> create(
      MembersInjector<LevelDetailPresenter> levelDetailPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new LevelDetailPresenter_Factory(
        levelDetailPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
