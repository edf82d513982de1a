/*
 * Supplies SalesManInteractor instances through the dagger Factory interface. It stores a
 * repository provider and a preferences provider, and each get pulls one value from each provider
 * and passes them to a new interactor.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesManInteractor_Factory implements Factory<SalesManInteractor> {
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public SalesManInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // This null check is active only with JVM assertions enabled. Without them, a null provider is
    // accepted and get fails later.
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SalesManInteractor get() {
    // A new interactor is built on every call. Sharing happens only if the providers themselves
    // return the same objects.
    return new SalesManInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<SalesManInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SalesManInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
