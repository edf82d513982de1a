/*
 * Dagger Factory that produces a new MerchantInteractor on each get(), taking both dependencies
 * from its providers.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantInteractor_Factory implements Factory<MerchantInteractor> {
  /**
   * Called on every get(), so whether the repository is shared depends on this provider's scope.
   */
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public MerchantInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, inside get().
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Creates a new interactor per call and fetches both arguments anew.
   */
  @Override
  public MerchantInteractor get() {
    return new MerchantInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that stores the providers without calling them.
   */
  public static Factory<MerchantInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new MerchantInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
