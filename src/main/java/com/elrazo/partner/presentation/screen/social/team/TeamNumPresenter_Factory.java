/*
 * Builds TeamNumPresenter instances for Dagger. get pulls a SocialInteractor and Preferences from
 * their providers, constructs the presenter, then runs the members injector on it. The injector
 * and both providers are fixed at construction, and create is a static shortcut to the
 * constructor.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamNumPresenter_Factory implements Factory<TeamNumPresenter> {
	private final MembersInjector<TeamNumPresenter> teamNumPresenterMembersInjector;
	private final Provider<SocialInteractor> socialInteractorProvider;
	private final Provider<Preferences> preferencesProvider;

	public TeamNumPresenter_Factory(MembersInjector<TeamNumPresenter> teamNumPresenterMembersInjector,
			Provider<SocialInteractor> socialInteractorProvider,
			Provider<Preferences> preferencesProvider) {
		// These asserts only run when the JVM has assertions enabled; otherwise a null argument is
		// stored without complaint.
		assert teamNumPresenterMembersInjector != null;
		this.teamNumPresenterMembersInjector = teamNumPresenterMembersInjector;
		assert socialInteractorProvider != null;
		this.socialInteractorProvider = socialInteractorProvider;
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public TeamNumPresenter get() {
		// Each call constructs a new presenter. Constructor arguments are supplied first and
		// member injection runs afterwards, so injected members can rely on the constructor
		// values.
		return MembersInjectors.injectMembers(
				teamNumPresenterMembersInjector,
				new TeamNumPresenter(socialInteractorProvider.get(), preferencesProvider.get()));
	}

	/**
	 * Static entry point that takes the same three arguments and simply forwards them to the
	 * constructor.
	 */
	public static Factory<TeamNumPresenter> create(
			MembersInjector<TeamNumPresenter> teamNumPresenterMembersInjector,
			Provider<SocialInteractor> socialInteractorProvider,
			Provider<Preferences> preferencesProvider) {
		return new TeamNumPresenter_Factory(teamNumPresenterMembersInjector, socialInteractorProvider, preferencesProvider);
	}
}
