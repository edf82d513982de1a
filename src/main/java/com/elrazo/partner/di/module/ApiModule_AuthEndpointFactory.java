/*
 * Supplies the auth endpoint string by calling the module's authEndpoint on each get; a null
 * result throws NullPointerException with the fixed message.
 */
package com.elrazo.partner.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_AuthEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_AuthEndpointFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.authEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for building this factory around a module instance.
   */
  public static Factory<String> create(ApiModule module) {
    return new ApiModule_AuthEndpointFactory(module);
  }
}
