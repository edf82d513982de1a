/*
 * Produces ShoppingInteractor instances under the dagger Factory interface. The repository and
 * preferences providers are captured once, and each get reads both of them and constructs a new
 * interactor.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingInteractor_Factory implements Factory<ShoppingInteractor> {
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ShoppingInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // The assert is skipped unless assertions are enabled. In that case a null provider is stored
    // and the failure moves to get.
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShoppingInteractor get() {
    // Each call returns a distinct interactor. Its dependencies are whatever the providers hand
    // back at that moment.
    return new ShoppingInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<ShoppingInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ShoppingInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
