/*
 * Dagger Factory that builds a new LoginInteractor on each get() from a repository provider and a
 * preferences provider.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  /**
   * Queried on each get(), so whether the repository is shared across interactors follows this
   * provider's scope.
   */
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // Effective only with assertions enabled; otherwise a null provider causes a
    // NullPointerException in get().
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A fresh interactor on each call, with both dependencies fetched again.
   */
  @Override
  public LoginInteractor get() {
    return new LoginInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that wraps the providers without invoking them.
   */
  public static Factory<LoginInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
