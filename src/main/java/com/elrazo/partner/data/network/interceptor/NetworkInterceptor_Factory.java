/*
 * A Dagger factory for NetworkInterceptor. One shared factory instance serves every caller, but
 * each get() builds a new interceptor with the no-argument constructor.
 */
package com.elrazo.partner.data.network.interceptor;

import dagger.internal.Factory;

public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  private static final NetworkInterceptor_Factory INSTANCE = new NetworkInterceptor_Factory();

  @Override
  public NetworkInterceptor get() {
    return new NetworkInterceptor();
  }

  public static Factory<NetworkInterceptor> create() {
    return INSTANCE;
  }
}
