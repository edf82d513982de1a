/*
 * Produces an OkHttpClient.Builder on each get by handing the NetworkChecker from its provider to
 * the module's provideOkHttpBuilder. A null result is rejected with NullPointerException.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.network.NetworkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public ApiModule_ProvideOkHttpBuilderFactory(
      ApiModule module, Provider<NetworkChecker> networkCheckerProvider) {
    assert module != null;
    this.module = module;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The checker is fetched on every call, so the scope of that provider decides whether
    // successive builders share one checker.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(networkCheckerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method that builds this factory from its module and provider.
   */
  public static Factory<OkHttpClient.Builder> create(
      ApiModule module, Provider<NetworkChecker> networkCheckerProvider) {
    return new ApiModule_ProvideOkHttpBuilderFactory(module, networkCheckerProvider);
  }
}
