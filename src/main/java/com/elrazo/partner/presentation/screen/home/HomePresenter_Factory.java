/*
 * Builds HomePresenter objects for dependency injection. get() takes a HomeInteractor and a
 * Preferences from their providers and passes them to the constructor. It then runs the new object
 * through the members injector with MembersInjectors.injectMembers before returning it. create is
 * a static shortcut for the constructor.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteeratorProvider;

  private final Provider<Preferences> preferencesProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeInteractor> homeInteeratorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored here and fails later, in get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert homeInteeratorProvider != null;
    this.homeInteeratorProvider = homeInteeratorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(homeInteeratorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeInteractor> homeInteeratorProvider,
      Provider<Preferences> preferencesProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, homeInteeratorProvider, preferencesProvider);
  }
}
