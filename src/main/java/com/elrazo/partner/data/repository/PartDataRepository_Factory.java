/*
 * Builds PartDataRepository instances for Dagger from four Provider handles kept in final fields.
 * The constructor, or the static create shortcut, only stores the providers. Each get() asks every
 * provider for a value and passes them to the repository constructor in a fixed order: part API
 * service, shot API service, mapper, preferences. This factory makes a new repository on every
 * get().
 */
package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.PartApiService;
import com.elrazo.partner.data.network.ShotApiService;
import com.elrazo.partner.data.pref.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartDataRepository_Factory implements Factory<PartDataRepository> {
  private final Provider<PartApiService> partApiServiceProvider;

  private final Provider<ShotApiService> shotApiServiceProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Preferences> preferencesProvider;

  public PartDataRepository_Factory(
      Provider<PartApiService> partApiServiceProvider,
      Provider<ShotApiService> shotApiServiceProvider,
      Provider<Mapper> mapperProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException the first time get() runs.
    assert partApiServiceProvider != null;
    this.partApiServiceProvider = partApiServiceProvider;
    assert shotApiServiceProvider != null;
    this.shotApiServiceProvider = shotApiServiceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PartDataRepository get() {
    // Each provider is queried at call time. Whether a provider hands back a new object or a
    // shared one decides what the new repository receives.
    return new PartDataRepository(
        partApiServiceProvider.get(),
        shotApiServiceProvider.get(),
        mapperProvider.get(),
        preferencesProvider.get());
  }

  public static Factory<PartDataRepository> create(
      Provider<PartApiService> partApiServiceProvider,
      Provider<ShotApiService> shotApiServiceProvider,
      Provider<Mapper> mapperProvider,
      Provider<Preferences> preferencesProvider) {
    return new PartDataRepository_Factory(
        partApiServiceProvider, shotApiServiceProvider, mapperProvider, preferencesProvider);
  }
}
