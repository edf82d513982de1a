/*
 * Dagger factory for TerminalShoppingPresenter. Each get builds a new presenter from the current
 * provider values and runs the members injector on it before returning it.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TerminalShoppingPresenter_Factory implements Factory<TerminalShoppingPresenter> {
  /**
   * Runs on each presenter that get has just built, after the constructor has stored the
   * interactor and the preferences.
   */
  private final MembersInjector<TerminalShoppingPresenter> terminalShoppingPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public TerminalShoppingPresenter_Factory(
      MembersInjector<TerminalShoppingPresenter> terminalShoppingPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These null checks take effect only with assertions enabled. Without them, the arguments are
    // stored unchecked.
    assert terminalShoppingPresenterMembersInjector != null;
    this.terminalShoppingPresenterMembersInjector = terminalShoppingPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No instance is cached, so two get calls give two presenters.
   */
  @Override
  public TerminalShoppingPresenter get() {
    return MembersInjectors.injectMembers(
        terminalShoppingPresenterMembersInjector,
        new TerminalShoppingPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with these three arguments.
   */
  public static Factory<TerminalShoppingPresenter> create(
      MembersInjector<TerminalShoppingPresenter> terminalShoppingPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new TerminalShoppingPresenter_Factory(
        terminalShoppingPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
  }
}
