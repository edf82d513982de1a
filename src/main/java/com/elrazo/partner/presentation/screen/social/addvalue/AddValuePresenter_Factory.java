/*
 * Builds AddValuePresenter instances for Dagger. get() calls the constructor with the current
 * values from both providers, then passes the new object through the members injector before
 * returning it. create is the static entry point for building the factory from its three
 * dependencies.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddValuePresenter_Factory implements Factory<AddValuePresenter> {
    /**
     * Runs after construction on each new presenter, in case any members are set by field or
     * method injection.
     */
    private final MembersInjector<AddValuePresenter> addValuePresenterMembersInjector;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<SocialInteractor> socialInteractorProvider;

    public AddValuePresenter_Factory(MembersInjector<AddValuePresenter> addValuePresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
        // These checks only run when JVM assertions are enabled; otherwise null arguments are
        // stored without complaint.
        assert addValuePresenterMembersInjector != null;
        this.addValuePresenterMembersInjector = addValuePresenterMembersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert socialInteractorProvider != null;
        this.socialInteractorProvider = socialInteractorProvider;
    }

    @Override
    public AddValuePresenter get() {
        // Each call builds a new presenter and queries both providers again, so this factory never
        // caches an instance.
        return MembersInjectors.injectMembers(addValuePresenterMembersInjector, new AddValuePresenter(preferencesProvider.get(), socialInteractorProvider.get()));
    }

    /**
     * Builds a new factory on every call; it only forwards to the constructor.
     */
    public static Factory<AddValuePresenter> create(MembersInjector<AddValuePresenter> addValuePresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
        return new AddValuePresenter_Factory(addValuePresenterMembersInjector, preferencesProvider, socialInteractorProvider);
    }
}
