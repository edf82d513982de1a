/*
 * Dagger factory that builds an AcquireInteractor from two providers. It fetches a repository and
 * preferences from them each time get is called.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcquireInteractor_Factory implements Factory<AcquireInteractor> {
    private final Provider<PartDataRepository> partDataRepositoryProvider;
    private final Provider<Preferences> preferencesProvider;

    public AcquireInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider, Provider<Preferences> preferencesProvider) {
        // Plain assert statements run only when the JVM has assertions enabled. Otherwise a null
        // provider is stored and fails later inside get.
        assert partDataRepositoryProvider != null;
        this.partDataRepositoryProvider = partDataRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AcquireInteractor get() {
        // Each call builds a new AcquireInteractor and queries both providers again; this method
        // does no caching of its own.
        return new AcquireInteractor(partDataRepositoryProvider.get(),preferencesProvider.get());
    }
    /**
     * Static entry point that returns the same result as calling the constructor directly with
     * these providers.
     */
    public static Factory<AcquireInteractor> create(Provider<PartDataRepository> partDataRepositoryProvider, Provider<Preferences> preferencesProvider ) {
        return new AcquireInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
    }

}
