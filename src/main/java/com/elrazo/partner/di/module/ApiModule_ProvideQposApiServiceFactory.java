/*
 * Builds a PartApiService on each get by pulling a Retrofit from its provider and passing it to
 * the module's provideQposApiService. A null result throws NullPointerException with the fixed
 * message.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.PartApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQposApiServiceFactory implements Factory<PartApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideQposApiServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartApiService get() {
    // The Retrofit is resolved anew on each get; whether it is a shared instance depends on the
    // provider passed in.
    return Preconditions.checkNotNull(
        module.provideQposApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartApiService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideQposApiServiceFactory(module, retrofitProvider);
  }
}
