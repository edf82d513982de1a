/*
 * Builds ShoppingCartPresenter instances for Dagger. Each get() fetches a ShoppingInteractor and a
 * Preferences from their providers and calls the presenter's constructor. It then applies the
 * members injector to the new instance and returns the result.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  /**
   * Applied to each presenter after construction, for any field or method injection the
   * constructor does not cover.
   */
  private final MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public ShoppingCartPresenter_Factory(
      MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as it is.
    assert shoppingCartPresenterMembersInjector != null;
    this.shoppingCartPresenterMembersInjector = shoppingCartPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Builds a new presenter on every call and caches nothing, so whether instances are shared
   * depends on how this factory is wrapped.
   */
  @Override
  public ShoppingCartPresenter get() {
    return MembersInjectors.injectMembers(
        shoppingCartPresenterMembersInjector,
        new ShoppingCartPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that passes the same three arguments straight to the constructor.
   */
  public static Factory<ShoppingCartPresenter> create(
      MembersInjector<ShoppingCartPresenter> shoppingCartPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ShoppingCartPresenter_Factory(
        shoppingCartPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
