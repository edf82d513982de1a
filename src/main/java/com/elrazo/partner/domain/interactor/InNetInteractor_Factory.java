/*
 * Dagger Factory that creates a new InNetInteractor on each get() from a repository provider and a
 * preferences provider.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InNetInteractor_Factory implements Factory<InNetInteractor> {
  /**
   * Called on every get(), so sharing of the repository depends on this provider's scope.
   */
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public InNetInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException in get().
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Builds a fresh interactor each call and fetches both arguments from the providers again.
   */
  @Override
  public InNetInteractor get() {
    return new InNetInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that wraps the providers without calling them.
   */
  public static Factory<InNetInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new InNetInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
