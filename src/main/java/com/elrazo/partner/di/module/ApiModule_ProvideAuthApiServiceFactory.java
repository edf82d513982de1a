/*
 * Builds an AuthApiService on each get by pulling a Retrofit from its provider and passing it to
 * the module's provideAuthApiService. A null result throws NullPointerException with the fixed
 * message.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    // Assertions run only when the JVM enables them, so a null argument may instead surface later
    // as a failure inside get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return Preconditions.checkNotNull(
        module.provideAuthApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthApiService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthApiServiceFactory(module, retrofitProvider);
  }
}
