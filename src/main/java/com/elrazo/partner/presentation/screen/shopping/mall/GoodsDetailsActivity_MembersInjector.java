/*
 * Dagger members injector for GoodsDetailsActivity. It assigns a Preferences value and a
 * ShoppingCartPresenter, each taken from its own stored provider, directly to the activity's
 * fields, preferences first.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailsActivity_MembersInjector implements MembersInjector<GoodsDetailsActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  public GoodsDetailsActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ShoppingCartPresenter> shoppingCartPresenterProvider) {
    // These checks run only when assertions are enabled at runtime; otherwise the providers are
    // stored unchecked.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert shoppingCartPresenterProvider != null;
    this.shoppingCartPresenterProvider = shoppingCartPresenterProvider;
  }

  public static MembersInjector<GoodsDetailsActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ShoppingCartPresenter> shoppingCartPresenterProvider) {
    return new GoodsDetailsActivity_MembersInjector(preferencesProvider, shoppingCartPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailsActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.shoppingCartPresenter = shoppingCartPresenterProvider.get();
  }
}
