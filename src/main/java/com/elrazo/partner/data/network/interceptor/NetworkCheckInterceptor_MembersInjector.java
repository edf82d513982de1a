/*
 * A Dagger members injector that fills the @Inject preferences field of a NetworkCheckInterceptor.
 * It calls the provider's get() each time it injects.
 */
package com.elrazo.partner.data.network.interceptor;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkCheckInterceptor_MembersInjector
        implements MembersInjector<NetworkCheckInterceptor> {
  private final Provider<Preferences> preferencesProvider;

  public NetworkCheckInterceptor_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NetworkCheckInterceptor> create(
      Provider<Preferences> preferencesProvider) {
    return new NetworkCheckInterceptor_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NetworkCheckInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This overwrites the Preferences the interceptor's constructor has already created.
    instance.preferences = preferencesProvider.get();
  }

  /**
   * The static variant has no null check, so a null instance fails when the field is assigned.
   */
  public static void injectPreferences(
      NetworkCheckInterceptor instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
