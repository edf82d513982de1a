/*
 * Wraps ApplicationModule.provideMapper: each get calls it, getting a newly constructed Mapper,
 * and rejects null with NullPointerException, so a single shared instance must come from whatever
 * wraps this factory.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.data.mapper.Mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMapperFactory implements Factory<Mapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMapperFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Mapper get() {
    return Preconditions.checkNotNull(
        module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideMapperFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static Mapper proxyProvideMapper(ApplicationModule instance) {
    return instance.provideMapper();
  }
}
