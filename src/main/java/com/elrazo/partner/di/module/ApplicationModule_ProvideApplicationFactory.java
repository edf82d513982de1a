/*
 * Dagger factory supplying MyApp: each get() calls ApplicationModule.provideApplication anew, with
 * no caching here, and throws NullPointerException with the shown message if that returns null.
 */
package com.elrazo.partner.di.module;

import com.elrazo.partner.appl.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<MyApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    // Runs only with JVM assertions enabled; otherwise a null module fails later, on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MyApp get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApp> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
