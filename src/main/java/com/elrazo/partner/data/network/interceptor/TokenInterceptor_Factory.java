/*
 * A Dagger factory for TokenInterceptor. It holds a Provider of Preferences and passes the
 * provider's value to the injected constructor.
 */
package com.elrazo.partner.data.network.interceptor;

import com.elrazo.partner.data.pref.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<Preferences> preferencesProvider;

  public TokenInterceptor_Factory(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenInterceptor get() {
    // Each get() fetches a Preferences from the provider and builds a new interceptor. Whether
    // that Preferences instance is shared depends on the provider.
    return new TokenInterceptor(preferencesProvider.get());
  }

  public static Factory<TokenInterceptor> create(Provider<Preferences> preferencesProvider) {
    return new TokenInterceptor_Factory(preferencesProvider);
  }
}
