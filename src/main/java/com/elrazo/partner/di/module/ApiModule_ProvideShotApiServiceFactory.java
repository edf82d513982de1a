package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.ShotApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a ShotApiService on each get by pulling a Retrofit from its provider and passing it to
 * the module's provideShotApiService. A null result throws NullPointerException with the fixed
 * message.
 */
public final class ApiModule_ProvideShotApiServiceFactory implements Factory<ShotApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideShotApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShotApiService get() {
    // The Retrofit is fetched on every call, so whether services share one instance depends on the
    // provider passed in.
    return Preconditions.checkNotNull(
        module.provideShotApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShotApiService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideShotApiServiceFactory(module, retrofitProvider);
  }
}
