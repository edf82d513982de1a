/*
 * Supplies UserDataRepository instances from three Provider handles: an authentication API
 * service, preferences and a mapper. The constructor and the static create() only store the
 * providers. Every get() resolves all three and calls the repository constructor, giving a new
 * repository each time.
 */
package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.AuthApiService;

import dagger.internal.Factory;

import com.elrazo.partner.data.pref.Preferences;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<AuthApiService> authApiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Mapper> mapperProvider;

  public UserDataRepository_Factory(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Mapper> mapperProvider) {
    // With assertions disabled these checks do nothing, and a null provider shows up as a
    // NullPointerException inside get().
    assert authApiServiceProvider != null;
    this.authApiServiceProvider = authApiServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserDataRepository get() {
    // Unlike the part repository factory, preferences comes before the mapper here, matching
    // UserDataRepository's own parameter order.
    return new UserDataRepository(
        authApiServiceProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<AuthApiService> authApiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Mapper> mapperProvider) {
    return new UserDataRepository_Factory(
        authApiServiceProvider, preferencesProvider, mapperProvider);
  }
}
