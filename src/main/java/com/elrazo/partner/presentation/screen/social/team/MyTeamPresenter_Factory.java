/*
 * Builds a new MyTeamPresenter on every get call. It pulls a SocialInteractor and Preferences from
 * its providers, passes them to the constructor, then runs the members injector over the new
 * instance and returns the result of MembersInjectors.injectMembers. Nothing is cached here, so
 * two get calls give two presenters.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyTeamPresenter_Factory implements Factory<MyTeamPresenter> {
  private final MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector;

  private final Provider<SocialInteractor> socialInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public MyTeamPresenter_Factory(
      MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector,
      Provider<SocialInteractor> socialInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert myTeamPresenterMembersInjector != null;
    this.myTeamPresenterMembersInjector = myTeamPresenterMembersInjector;
    assert socialInteractorProvider != null;
    this.socialInteractorProvider = socialInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MyTeamPresenter get() {
    // Constructor arguments are stored first and member injection runs second, so any injected
    // fields are set after the constructor has finished.
    return MembersInjectors.injectMembers(
        myTeamPresenterMembersInjector, new MyTeamPresenter(socialInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MyTeamPresenter> create(
      MembersInjector<MyTeamPresenter> myTeamPresenterMembersInjector,
      Provider<SocialInteractor> socialInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MyTeamPresenter_Factory(myTeamPresenterMembersInjector, socialInteractorProvider, preferencesProvider);
  }
}
