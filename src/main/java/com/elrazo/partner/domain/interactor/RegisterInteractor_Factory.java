/*
 * Builds RegisterInteractor objects for the dagger Factory contract. It keeps one provider for
 * each constructor argument, and every call to get asks both providers for a value and creates a
 * new interactor from them.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public RegisterInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // This assert is checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored here and fails with NullPointerException on the first get.
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RegisterInteractor get() {
    // The providers are read in constructor-argument order, repository first. Whether the objects
    // are shared or fresh depends on each provider.
    return new RegisterInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<RegisterInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new RegisterInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
