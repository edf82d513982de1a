/*
 * Dagger factory that builds a ShotDataRepository from a ShotApiService provider and a Mapper
 * provider. Each get() resolves both providers afresh and calls the repository constructor, so the
 * factory itself makes a new repository every time. create() is a static shortcut for the
 * constructor.
 */
package com.elrazo.partner.data.repository;

import com.elrazo.partner.data.mapper.Mapper;
import com.elrazo.partner.data.network.ShotApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShotDataRepository_Factory implements Factory<ShotDataRepository> {
  private final Provider<ShotApiService> shotApiServiceProvider;

  private final Provider<Mapper> mapperProvider;

  public ShotDataRepository_Factory(
      Provider<ShotApiService> shotApiServiceProvider, Provider<Mapper> mapperProvider) {
    // Checked only with assertions enabled. Otherwise a null slips through and fails later inside
    // get().
    assert shotApiServiceProvider != null;
    this.shotApiServiceProvider = shotApiServiceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ShotDataRepository get() {
    return new ShotDataRepository(shotApiServiceProvider.get(), mapperProvider.get());
  }

  public static Factory<ShotDataRepository> create(
      Provider<ShotApiService> shotApiServiceProvider, Provider<Mapper> mapperProvider) {
    return new ShotDataRepository_Factory(shotApiServiceProvider, mapperProvider);
  }
}
