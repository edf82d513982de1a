/*
 * Builds MyPresenter instances for dependency injection: get() takes a HomeInteractor and a
 * Preferences from the stored providers, passes them to the MyPresenter constructor, then runs the
 * members injector over the new object and returns it. No instance is kept, so every get() call
 * makes a new presenter and asks each provider again.
 */
package com.elrazo.partner.presentation.screen.my;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteeratorProvider;

  private final Provider<Preferences> preferencesProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<HomeInteractor> homeInteeratorProvider,
      Provider<Preferences> preferencesProvider) {
    // These assert checks run only when the JVM has assertions enabled; without them a null
    // argument is stored and only fails later, in get().
    assert myPresenterMembersInjector != null;
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    assert homeInteeratorProvider != null;
    this.homeInteeratorProvider = homeInteeratorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyPresenter get() {
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(homeInteeratorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<HomeInteractor> homeInteeratorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MyPresenter_Factory(
        myPresenterMembersInjector, homeInteeratorProvider, preferencesProvider);
  }
}
