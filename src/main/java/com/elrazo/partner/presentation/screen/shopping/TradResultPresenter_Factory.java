/*
 * Dagger factory for TradResultPresenter. It builds the presenter from the ShoppingInteractor and
 * Preferences providers, in that constructor order, and then runs the members injector on it.
 * create only forwards its arguments. Each get call makes a new presenter.
 */
package com.elrazo.partner.presentation.screen.shopping;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TradResultPresenter_Factory implements Factory<TradResultPresenter> {
  private final MembersInjector<TradResultPresenter> tradResultPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public TradResultPresenter_Factory(
      MembersInjector<TradResultPresenter> tradResultPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // Checked only when assertions are on; otherwise a null provider fails at the first get.
    assert tradResultPresenterMembersInjector != null;
    this.tradResultPresenterMembersInjector = tradResultPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TradResultPresenter get() {
    // Constructor injection first, then field injection, so the constructor cannot see injected
    // fields.
    return MembersInjectors.injectMembers(
        tradResultPresenterMembersInjector, new TradResultPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<TradResultPresenter> create(
      MembersInjector<TradResultPresenter> tradResultPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new TradResultPresenter_Factory(tradResultPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
