/*
 * A Dagger factory that builds Preferences from a Provider of the application object.
 */
package com.elrazo.partner.data.pref;

import com.elrazo.partner.appl.MyApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<MyApp> appProvider;

  public Preferences_Factory(Provider<MyApp> appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Preferences get() {
    // Each get() makes a new Preferences; this factory itself does no caching.
    return new Preferences(appProvider.get());
  }

  public static Factory<Preferences> create(Provider<MyApp> appProvider) {
    return new Preferences_Factory(appProvider);
  }
}
