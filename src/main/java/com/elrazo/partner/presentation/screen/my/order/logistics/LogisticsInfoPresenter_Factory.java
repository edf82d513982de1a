/*
 * Dagger factory for LogisticsInfoPresenter: it builds the presenter from a ShoppingInteractor
 * provider and a Preferences provider, in constructor order, then runs the presenter's member
 * injector on it.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogisticsInfoPresenter_Factory implements Factory<LogisticsInfoPresenter> {
  private final MembersInjector<LogisticsInfoPresenter> logisticsInfoPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public LogisticsInfoPresenter_Factory(
      MembersInjector<LogisticsInfoPresenter> logisticsInfoPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts take effect only when assertions are enabled; otherwise a null is stored and
    // only fails once get() calls it.
    assert logisticsInfoPresenterMembersInjector != null;
    this.logisticsInfoPresenterMembersInjector = logisticsInfoPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LogisticsInfoPresenter get() {
    // A new presenter is created on each call, and injectMembers returns that same instance once
    // its members are injected.
    return MembersInjectors.injectMembers(
        logisticsInfoPresenterMembersInjector, new LogisticsInfoPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static creator that passes its three arguments directly to the constructor.
   */
  public static Factory<LogisticsInfoPresenter> create(
      MembersInjector<LogisticsInfoPresenter> logisticsInfoPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new LogisticsInfoPresenter_Factory(logisticsInfoPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
