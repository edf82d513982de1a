/*
 * Dagger Factory that builds a new InComeInteractor from two providers each time get() is called.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InComeInteractor_Factory implements Factory<InComeInteractor> {
  /**
   * Queried on every get(), so whether interactors share one repository depends on this provider's
   * scope.
   */
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public InComeInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a fresh instance on each call, with both arguments fetched anew from the providers.
   */
  @Override
  public InComeInteractor get() {
    return new InComeInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the two providers; it does no work until get() is called.
   */
  public static Factory<InComeInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new InComeInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
