/*
 * Dagger factory for HomeInteractor. It keeps two providers and, on each get call, asks both for a
 * value and passes them to the constructor.
 */
package com.elrazo.partner.domain.interactor;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.repository.PartDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Factory<HomeInteractor> {
    private final Provider<PartDataRepository> partDataRepositoryProvider;
    private final Provider<Preferences> preferencesProvider;

    public HomeInteractor_Factory(Provider<PartDataRepository> partDataRepositoryProvider, Provider<Preferences> preferencesProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider goes unnoticed
        // until get dereferences it.
        assert partDataRepositoryProvider != null;
        this.partDataRepositoryProvider = partDataRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public HomeInteractor get() {
        // No caching: every call returns a new HomeInteractor.
        return new HomeInteractor(partDataRepositoryProvider.get(),preferencesProvider.get());
    }
    public static Factory<HomeInteractor> create(Provider<PartDataRepository> partDataRepositoryProvider, Provider<Preferences> preferencesProvider ) {
        return new HomeInteractor_Factory(partDataRepositoryProvider, preferencesProvider);
    }
}
