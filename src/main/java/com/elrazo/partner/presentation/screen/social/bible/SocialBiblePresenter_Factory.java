/*
 * Supplies SocialBiblePresenter instances. get constructs one from fresh Preferences and
 * SocialInteractor values and then passes it through the members injector, so constructor
 * arguments are set before any other injection. create is a static wrapper around the constructor.
 */
package com.elrazo.partner.presentation.screen.social.bible;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SocialBiblePresenter_Factory implements Factory<SocialBiblePresenter> {
  /**
   * Runs on every presenter that get creates, after the constructor.
   */
  private final MembersInjector<SocialBiblePresenter> socialBiblePresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SocialInteractor> socialInteractorProvider;

  public SocialBiblePresenter_Factory(
      MembersInjector<SocialBiblePresenter> socialBiblePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    // Checked only with assertions enabled; a null provider otherwise fails inside get.
    assert socialBiblePresenterMembersInjector != null;
    this.socialBiblePresenterMembersInjector = socialBiblePresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert socialInteractorProvider != null;
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public SocialBiblePresenter get() {
    // A new presenter is built on each call; any sharing is up to the component that wraps this
    // factory.
    return MembersInjectors.injectMembers(
        socialBiblePresenterMembersInjector, new SocialBiblePresenter(preferencesProvider.get(), socialInteractorProvider.get()));
  }

  public static Factory<SocialBiblePresenter> create(
      MembersInjector<SocialBiblePresenter> socialBiblePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    return new SocialBiblePresenter_Factory(socialBiblePresenterMembersInjector, preferencesProvider, socialInteractorProvider);
  }
}
