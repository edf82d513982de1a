/*
 * Builds SocialInteractor instances for Dagger. The constructor keeps two providers, get() pulls a
 * PartDataRepository and a Preferences from them and passes both to the SocialInteractor
 * constructor, and create() is the static entry point that wraps the providers in a new factory.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialInteractor_Factory implements Factory<SocialInteractor> {
  private final Provider<PartDataRepository> partDataRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public SocialInteractor_Factory(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    // These checks run only when JVM assertions are enabled, so callers must pass non-null
    // providers whether or not assertions are on.
    assert partDataRepositoryProvider != null;
    this.partDataRepositoryProvider = partDataRepositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SocialInteractor get() {
    // Both providers are asked again on each call, so whether instances are shared depends on the
    // providers' scopes, not on this factory.
    return new SocialInteractor(
        partDataRepositoryProvider.get(), preferencesProvider.get());
  }

  public static Factory<SocialInteractor> create(
      Provider<PartDataRepository> partDataRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SocialInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
  }
}
