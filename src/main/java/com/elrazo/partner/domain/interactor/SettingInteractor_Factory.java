/*
 * Creates SettingInteractor objects for the dagger Factory contract. The two providers are
 * captured at construction, and both are read on every get to build a fresh interactor.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingInteractor_Factory implements Factory<SettingInteractor> {
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public SettingInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // The assertion guards only when assertions are enabled at run time. Otherwise a null slips
    // through until get dereferences it.
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingInteractor get() {
    // The repository provider is read before the preferences provider.
    return new SettingInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<SettingInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SettingInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
