/*
 * Builds LevelArchitePresenter instances. get() takes preferences and the income interactor from
 * their providers and calls the constructor in that order. It then runs the members injector on
 * the new object and returns it.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LevelArchitePresenter_Factory implements Factory<LevelArchitePresenter> {
  /**
   * Applied after construction to fill any injected fields that the presenter or its superclasses
   * declare.
   */
  private final MembersInjector<LevelArchitePresenter> levelArchitePresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  public LevelArchitePresenter_Factory(
      MembersInjector<LevelArchitePresenter> levelArchitePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    // These assertions fire only when enabled at runtime.
    assert levelArchitePresenterMembersInjector != null;
    this.levelArchitePresenterMembersInjector = levelArchitePresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
  }

  @Override
  public LevelArchitePresenter get() {
    // MembersInjectors.injectMembers returns the instance it injected, and the constructor runs on
    // every call, so each get() yields a new presenter.
    return MembersInjectors.injectMembers(
        levelArchitePresenterMembersInjector, new LevelArchitePresenter(preferencesProvider.get(), inComeInteractorProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static Factory<LevelArchitePresenter> create(
      MembersInjector<LevelArchitePresenter> levelArchitePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    return new LevelArchitePresenter_Factory(levelArchitePresenterMembersInjector, preferencesProvider, inComeInteractorProvider);
  }
}
