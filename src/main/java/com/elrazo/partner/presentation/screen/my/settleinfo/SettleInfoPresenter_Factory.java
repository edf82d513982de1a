/*
 * Dagger factory that builds a SettleInfoPresenter on each get call. It passes whatever the
 * HomeInteractor and Preferences providers return to the constructor, then runs the members
 * injector over the new instance and returns the result of injectMembers. create is a static
 * wrapper around the constructor.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettleInfoPresenter_Factory implements Factory<SettleInfoPresenter> {
    private final MembersInjector<SettleInfoPresenter> settleInfoPresenterMembersInjector;

    private final Provider<HomeInteractor> homeInteractorProvider;

    private final Provider<Preferences> preferencesProvider;

    public SettleInfoPresenter_Factory(
            MembersInjector<SettleInfoPresenter> settleInfoPresenterMembersInjector,
            Provider<HomeInteractor> homeInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider or
        // injector is stored and fails later at the first get call.
        assert settleInfoPresenterMembersInjector != null;
        this.settleInfoPresenterMembersInjector = settleInfoPresenterMembersInjector;
        assert homeInteractorProvider != null;
        this.homeInteractorProvider = homeInteractorProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SettleInfoPresenter get() {
        // Constructor arguments are resolved first, so any member injection happens after the
        // constructor's own field assignments.
        return MembersInjectors.injectMembers(
                settleInfoPresenterMembersInjector,
                new SettleInfoPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
    }

    public static Factory<SettleInfoPresenter> create(
            MembersInjector<SettleInfoPresenter> settleInfoPresenterMembersInjector,
            Provider<HomeInteractor> homeInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        return new SettleInfoPresenter_Factory(
                settleInfoPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
    }
}
