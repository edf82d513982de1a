/*
 * Creates WeekAchievePresenter instances for Dagger. It calls the constructor with values from the
 * HomeInteractor and Preferences providers, then applies the members injector. create is a static
 * entry point that wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeekAchievePresenter_Factory implements Factory<WeekAchievePresenter> {
  private final MembersInjector<WeekAchievePresenter> weekAchievePresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public WeekAchievePresenter_Factory(
      MembersInjector<WeekAchievePresenter> weekAchievePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The asserts run only with assertions enabled, so otherwise a null argument surfaces as a
    // NullPointerException at the first get().
    assert weekAchievePresenterMembersInjector != null;
    this.weekAchievePresenterMembersInjector = weekAchievePresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WeekAchievePresenter get() {
    // Each get() builds a new presenter. injectMembers returns the instance it was given, after
    // field injection.
    return MembersInjectors.injectMembers(
        weekAchievePresenterMembersInjector,
        new WeekAchievePresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<WeekAchievePresenter> create(
      MembersInjector<WeekAchievePresenter> weekAchievePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new WeekAchievePresenter_Factory(
        weekAchievePresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
