/*
 * Builds SocialPresenter instances for Dagger. get() pulls a Preferences and a SocialInteractor
 * from their providers, constructs a new presenter with them, then runs the members injector on it
 * before returning it. The static create method only wraps the constructor, and the three
 * dependencies are held as final fields.
 */
package com.elrazo.partner.presentation.screen.social;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SocialPresenter_Factory implements Factory<SocialPresenter> {
    private final MembersInjector<SocialPresenter> socialPresenterMembersInjector;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<SocialInteractor> socialInteractorProvider;

    public SocialPresenter_Factory(
            MembersInjector<SocialPresenter> socialPresenterMembersInjector,
            Provider<Preferences> preferencesProvider,
            Provider<SocialInteractor> socialInteractorProvider ) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider surfaces later in get().
        assert socialPresenterMembersInjector != null;
        this.socialPresenterMembersInjector = socialPresenterMembersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert socialInteractorProvider != null;
        this.socialInteractorProvider = socialInteractorProvider;
    }

    @Override
    public SocialPresenter get() {
        // Each call constructs a new presenter with fresh provider values: constructor injection
        // happens first, then field injection on the finished object.
        return MembersInjectors.injectMembers(
                socialPresenterMembersInjector,
                new SocialPresenter(
                        preferencesProvider.get(), socialInteractorProvider.get()));
    }

    public static Factory<SocialPresenter> create(
            MembersInjector<SocialPresenter> socialPresenterMembersInjector,
            Provider<Preferences> preferencesProvider,
            Provider<SocialInteractor> socialInteractorProvider ) {
        return new SocialPresenter_Factory(
                socialPresenterMembersInjector, preferencesProvider, socialInteractorProvider);
    }
}
