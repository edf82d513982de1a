/*
 * Dagger factory that builds a MyOrderPresenter from a Preferences provider and a HomeInteractor
 * provider, then runs the presenter's member injector on it before returning it.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private final MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public MyOrderPresenter_Factory(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert myOrderPresenterMembersInjector != null;
    this.myOrderPresenterMembersInjector = myOrderPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public MyOrderPresenter get() {
    // Each get call asks both providers again and creates a new presenter, so the factory itself
    // keeps no single instance.
    return MembersInjectors.injectMembers(
        myOrderPresenterMembersInjector, new MyOrderPresenter(preferencesProvider.get(), homeInteractorProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same three arguments.
   */
  public static Factory<MyOrderPresenter> create(
      MembersInjector<MyOrderPresenter> myOrderPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new MyOrderPresenter_Factory(myOrderPresenterMembersInjector, preferencesProvider, homeInteractorProvider);
  }
}
