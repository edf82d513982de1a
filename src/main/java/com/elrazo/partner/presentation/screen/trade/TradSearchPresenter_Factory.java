/*
 * Builds TradSearchPresenter instances for Dagger. Each get() asks the two providers for a
 * Preferences and an InComeInteractor, constructs the presenter with them, and then runs the
 * members injector on the new object. The constructor only stores its three arguments. Its asserts
 * reject null arguments only when Java assertions are switched on.
 */
package com.elrazo.partner.presentation.screen.trade;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TradSearchPresenter_Factory implements Factory<TradSearchPresenter> {
  private final MembersInjector<TradSearchPresenter> tradSearchPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  public TradSearchPresenter_Factory(
      MembersInjector<TradSearchPresenter> tradSearchPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    assert tradSearchPresenterMembersInjector != null;
    this.tradSearchPresenterMembersInjector = tradSearchPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
  }

  @Override
  public TradSearchPresenter get() {
    // The constructor runs first and member injection second, so injected members are set on a
    // presenter whose constructor fields are already in place.
    return MembersInjectors.injectMembers(
        tradSearchPresenterMembersInjector,
        new TradSearchPresenter(preferencesProvider.get(), inComeInteractorProvider.get()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same three
   * arguments.
   */
  public static Factory<TradSearchPresenter> create(
      MembersInjector<TradSearchPresenter> tradSearchPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    return new TradSearchPresenter_Factory(
        tradSearchPresenterMembersInjector, preferencesProvider, inComeInteractorProvider);
  }
}
