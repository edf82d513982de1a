/*
 * Dagger factory that builds a new NetworkChecker on each get call, while create always hands back
 * one shared factory instance.
 */
package com.elrazo.partner.data.network;

import dagger.internal.Factory;

/** NetworkChecker 的 Dagger 工厂 */
public final class NetworkChecker_Factory implements Factory<NetworkChecker> {
  private static final NetworkChecker_Factory INSTANCE = new NetworkChecker_Factory();

  public NetworkChecker_Factory() {}

  @Override
  public NetworkChecker get() {
    return new NetworkChecker();
  }

  public static Factory<NetworkChecker> create() {
    return INSTANCE;
  }
}
