/*
 * Builds a MonthAchievePresenter for Dagger. Each get() constructs a new presenter from the
 * current HomeInteractor and Preferences providers, runs it through the members injector and
 * returns it. get() itself never caches, so every call yields a new presenter instance.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthAchievePresenter_Factory implements Factory<MonthAchievePresenter> {
    private final MembersInjector<MonthAchievePresenter> monthAchievePresenterMembersInjector;
    private final Provider<HomeInteractor> homeInteratorProvider;
    private final Provider<Preferences> preferencesProvider;

    public MonthAchievePresenter_Factory(
            MembersInjector<MonthAchievePresenter> monthAchievePresenterMembersInjector,
            Provider<HomeInteractor> homeInteratorProvider,
            Provider<Preferences> preferencesProvider) {
        // These asserts check only when assertions are enabled; otherwise a null argument is
        // stored and fails when get() first uses it.
        assert monthAchievePresenterMembersInjector != null;
        this.monthAchievePresenterMembersInjector = monthAchievePresenterMembersInjector;
        assert homeInteratorProvider != null;
        this.homeInteratorProvider = homeInteratorProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MonthAchievePresenter get() {
        // MembersInjectors.injectMembers applies the injector to the new object and returns that
        // object, so any member injection on the presenter happens after its constructor has run.
        return MembersInjectors.injectMembers(
                monthAchievePresenterMembersInjector,
                new MonthAchievePresenter(homeInteratorProvider.get(), preferencesProvider.get()));
    }

    public static Factory<MonthAchievePresenter> create(
            MembersInjector<MonthAchievePresenter> monthAchievePresenterMembersInjector,
            Provider<HomeInteractor> homeInteratorProvider,
            Provider<Preferences> preferencesProvider) {
        return new MonthAchievePresenter_Factory(
                monthAchievePresenterMembersInjector, homeInteratorProvider, preferencesProvider);
    }
}
