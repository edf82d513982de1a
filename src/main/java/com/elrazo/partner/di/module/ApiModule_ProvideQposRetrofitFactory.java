/*
 * Assembles a Retrofit through the module's provideQposRetrofit, feeding it a Retrofit.Builder, a
 * TokenInterceptor, an OkHttpClient.Builder and a base URL string. The factory keeps the four
 * providers from create or the constructor, and each get pulls current values from all of them
 * before calling the module. A null result from the module throws NullPointerException with the
 * fixed message.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.interceptor.TokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideQposRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<TokenInterceptor> interceptorProvider;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Which String binding feeds this is decided by whoever calls create; the factory only stores
   * it.
   */
  private final Provider<String> baseUrlProvider;

  public ApiModule_ProvideQposRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    assert module != null;
    this.module = module;
    assert retrofitBuilderProvider != null;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
    assert okHttpClientBuilderProvider != null;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in argument order: Retrofit builder, interceptor, client builder, then
    // URL. This matches provideQposRetrofit's parameter list, which puts the interceptor before
    // the client builder, the reverse of the shot factory.
    return Preconditions.checkNotNull(
        module.provideQposRetrofit(
            retrofitBuilderProvider.get(),
            interceptorProvider.get(),
            okHttpClientBuilderProvider.get(),
            baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<TokenInterceptor> interceptorProvider,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<String> baseUrlProvider) {
    return new ApiModule_ProvideQposRetrofitFactory(
        module, retrofitBuilderProvider, interceptorProvider, okHttpClientBuilderProvider, baseUrlProvider);
  }
}
