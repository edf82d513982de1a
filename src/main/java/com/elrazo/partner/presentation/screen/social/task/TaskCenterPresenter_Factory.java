/*
 * Builds TaskCenterPresenter instances for Dagger. Each get() takes a Preferences and a
 * SocialInteractor from their providers and passes them to the constructor. It then runs the
 * members injector on the new presenter before returning it. Constructor injection happens before
 * member injection, so injected members are not yet set inside the constructor.
 */
package com.elrazo.partner.presentation.screen.social.task;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskCenterPresenter_Factory implements Factory<TaskCenterPresenter> {
    private final MembersInjector<TaskCenterPresenter> taskCenterPresenterMembersInjector;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<SocialInteractor> socialInteractorProvider;

    public TaskCenterPresenter_Factory(MembersInjector<TaskCenterPresenter> taskCenterPresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, in get().
        assert taskCenterPresenterMembersInjector != null;
        this.taskCenterPresenterMembersInjector = taskCenterPresenterMembersInjector;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert socialInteractorProvider != null;
        this.socialInteractorProvider = socialInteractorProvider;
    }

    @Override
    public TaskCenterPresenter get() {
        // Both providers are asked again on every call, so whether presenters share dependencies
        // depends on how those providers are scoped.
        return MembersInjectors.injectMembers(this.taskCenterPresenterMembersInjector, new TaskCenterPresenter(this.preferencesProvider.get(), this.socialInteractorProvider.get()));
    }

    /**
     * Returns the same object the constructor would, typed as the Factory interface.
     */
    public static Factory<TaskCenterPresenter> create(MembersInjector<TaskCenterPresenter> taskCenterPresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
        return new TaskCenterPresenter_Factory(taskCenterPresenterMembersInjector, preferencesProvider, socialInteractorProvider);
    }
}
