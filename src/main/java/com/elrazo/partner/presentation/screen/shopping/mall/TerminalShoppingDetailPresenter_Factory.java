/*
 * Dagger factory that builds TerminalShoppingDetailPresenter. It holds a members injector and
 * providers for the interactor and the preferences. Each get call takes a fresh value from both
 * providers, constructs a new presenter with them, and runs the members injector on it before
 * returning it.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TerminalShoppingDetailPresenter_Factory implements Factory<TerminalShoppingDetailPresenter> {
  /**
   * Runs after construction, so any member injection happens once the constructor arguments are
   * already stored.
   */
  private final MembersInjector<TerminalShoppingDetailPresenter> terminalShoppingDetailPresenterMembersInjector;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public TerminalShoppingDetailPresenter_Factory(
      MembersInjector<TerminalShoppingDetailPresenter>
          terminalShoppingDetailPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
    // null argument is stored as it is.
    assert terminalShoppingDetailPresenterMembersInjector != null;
    this.terminalShoppingDetailPresenterMembersInjector = terminalShoppingDetailPresenterMembersInjector;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * No instance is cached, so two get calls return two separate presenters.
   */
  @Override
  public TerminalShoppingDetailPresenter get() {
    return MembersInjectors.injectMembers(
        terminalShoppingDetailPresenterMembersInjector,
        new TerminalShoppingDetailPresenter(
            shoppingInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that wraps the same three arguments in a new factory, exactly as the
   * constructor does.
   */
  public static Factory<TerminalShoppingDetailPresenter> create(
      MembersInjector<TerminalShoppingDetailPresenter>
          terminalShoppingDetailPresenterMembersInjector,
      Provider<ShoppingInteractor> shoppingInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new TerminalShoppingDetailPresenter_Factory(
        terminalShoppingDetailPresenterMembersInjector,
        shoppingInteractorProvider,
        preferencesProvider);
  }
}
