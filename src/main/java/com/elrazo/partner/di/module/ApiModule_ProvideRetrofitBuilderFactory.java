/*
 * Dagger factory that forwards each get() to ApiModule.provideRetrofitBuilder and throws
 * NullPointerException with the shown message on a null result. It caches nothing, so every get()
 * calls the module again.
 */
package com.elrazo.partner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(ApiModule module) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module);
  }
}
