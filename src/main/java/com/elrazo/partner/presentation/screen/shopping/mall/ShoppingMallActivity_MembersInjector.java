/*
 * Dagger members injector for ShoppingMallActivity. It has a single dependency: each injectMembers
 * call writes the value from the preferences provider into the activity's field.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingMallActivity_MembersInjector implements MembersInjector<ShoppingMallActivity> {
  private final Provider<Preferences> preferencesProvider;

  public ShoppingMallActivity_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    // Checked only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ShoppingMallActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new ShoppingMallActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ShoppingMallActivity instance) {
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
