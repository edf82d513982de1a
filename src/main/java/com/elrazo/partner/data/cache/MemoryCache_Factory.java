/*
 * Dagger factory for MemoryCache: each get call constructs a fresh instance, runs the stored
 * members injector over it and returns it, while create wraps a given injector in a new factory.
 */
package com.elrazo.partner.data.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MemoryCache_Factory implements Factory<MemoryCache> {
  private final MembersInjector<MemoryCache> memoryCacheMembersInjector;

  public MemoryCache_Factory(MembersInjector<MemoryCache> memoryCacheMembersInjector) {
    assert memoryCacheMembersInjector != null;
    this.memoryCacheMembersInjector = memoryCacheMembersInjector;
  }

  @Override
  public MemoryCache get() {
    return MembersInjectors.injectMembers(memoryCacheMembersInjector, new MemoryCache());
  }

  public static Factory<MemoryCache> create(MembersInjector<MemoryCache> memoryCacheMembersInjector) {
    return new MemoryCache_Factory(memoryCacheMembersInjector);
  }
}
