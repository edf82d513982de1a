/*
 * Assembles a Retrofit through the module's provideShotRetrofit from a Retrofit.Builder, an
 * OkHttpClient.Builder, a TokenInterceptor and a base URL string. Each is pulled from its own
 * provider at the moment get runs, so nothing is built until the first get. A null result from the
 * module throws NullPointerException with the fixed message.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.interceptor.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideShotRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<TokenInterceptor> interceptorProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * Parameters put the client builder ahead of the interceptor, the reverse of the qpos factory;
   * because the two providers have different generic types, passing them in the wrong order fails
   * to compile.
   */
  public ApiModule_ProvideShotRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert okHttpClientBuilderProvider != null;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Values are taken in the order the module method expects: Retrofit builder, client builder,
    // interceptor, URL.
    return Preconditions.checkNotNull(
        module.provideShotRetrofit(
            retrofitBuilderProvider.get(),
            okHttpClientBuilderProvider.get(),
            interceptorProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideShotRetrofitFactory(
        module, retrofitBuilderProvider, okHttpClientBuilderProvider, interceptorProvider, baseUrlProvider);
  }
}
