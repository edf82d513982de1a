/*
 * Assembles a Retrofit through the module's provideUserRetrofit from a Retrofit.Builder, an
 * OkHttpClient.Builder and a base URL string, each pulled from its provider when get runs. Unlike
 * the qpos and shot Retrofit factories, no TokenInterceptor is handed to the module here. A null
 * result throws NullPointerException with the fixed message.
 */
package com.elrazo.partner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<String> baseUrlProvider;

  public ApiModule_ProvideUserRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpClientBuilderProvider != null;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Three values are fetched, in the same order as the module method's parameters, before a
    // single call builds the Retrofit.
    return Preconditions.checkNotNull(
        module.provideUserRetrofit(
            retrofitBuilderProvider.get(), okHttpClientBuilderProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideUserRetrofitFactory(
        module, retrofitBuilderProvider, okHttpClientBuilderProvider, baseUrlProvider);
  }
}
