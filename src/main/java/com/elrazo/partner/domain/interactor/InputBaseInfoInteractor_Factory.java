/*
 * Dagger Factory that produces a new InputBaseInfoInteractor on each get(), pulling the repository
 * and preferences from its providers.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputBaseInfoInteractor_Factory implements Factory<InputBaseInfoInteractor> {
  /**
   * Consulted on every get(), so whether instances share a repository depends on how this provider
   * is scoped.
   */
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public InputBaseInfoInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // Runs only with assertions enabled; without them a null provider fails later, inside get().
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Creates a new interactor per call rather than caching one.
   */
  @Override
  public InputBaseInfoInteractor get() {
    return new InputBaseInfoInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that stores the providers and calls neither of them.
   */
  public static Factory<InputBaseInfoInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new InputBaseInfoInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
