/*
 * Dagger factory for OrderDetailPresenter: it creates the presenter from a ShoppingInteractor
 * provider and a Preferences provider, in that constructor order, then applies the presenter's
 * member injector.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when assertions are enabled; without them a null is stored and only
    // fails when get() uses it.
    assert orderDetailPresenterMembersInjector != null;
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Every call creates a fresh presenter from fresh provider values, and injectMembers hands the
    // same instance back after injecting it.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector, new OrderDetailPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static shortcut that passes its three arguments straight to the constructor.
   */
  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
