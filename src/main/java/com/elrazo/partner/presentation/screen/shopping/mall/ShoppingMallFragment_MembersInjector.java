/*
 * Dagger members injector for ShoppingMallFragment. It hands preferences to the base fragment's
 * injector helper, then assigns the terminal shopping presenter from its own provider.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingMallFragment_MembersInjector implements MembersInjector<ShoppingMallFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TerminalShoppingPresenter> terminalShoppingPresenterProvider;

  public ShoppingMallFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<TerminalShoppingPresenter> terminalShoppingPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise the providers are kept
    // unchecked.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert terminalShoppingPresenterProvider != null;
    this.terminalShoppingPresenterProvider = terminalShoppingPresenterProvider;
  }

  public static MembersInjector<ShoppingMallFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<TerminalShoppingPresenter> terminalShoppingPresenterProvider) {
    return new ShoppingMallFragment_MembersInjector(preferencesProvider, terminalShoppingPresenterProvider);
  }

  @Override
  public void injectMembers(ShoppingMallFragment instance) {
    // A null fragment is refused before any dependency is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helper is given the provider itself rather than a resolved value, so preferences
    // are set by the base class's rules before the presenter field is filled.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.terminalShoppingPresenter = terminalShoppingPresenterProvider.get();
  }
}
