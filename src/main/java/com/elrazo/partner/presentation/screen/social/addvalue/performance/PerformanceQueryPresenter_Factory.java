/*
 * Dagger provider that builds a PerformanceQueryPresenter on each get() call. It takes a
 * Preferences and a SocialInteractor from its providers and passes them to the constructor. It
 * then applies the members injector to the new instance, so any field injection comes after the
 * constructor has run.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerformanceQueryPresenter_Factory implements Factory<PerformanceQueryPresenter> {
  private final MembersInjector<PerformanceQueryPresenter> performanceQueryPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SocialInteractor> socialInteractorProvider;

  public PerformanceQueryPresenter_Factory(
      MembersInjector<PerformanceQueryPresenter> performanceQueryPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    // These asserts only fire with JVM assertions enabled; without them a null provider surfaces
    // at the first get().
    assert performanceQueryPresenterMembersInjector != null;
    this.performanceQueryPresenterMembersInjector = performanceQueryPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert socialInteractorProvider != null;
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public PerformanceQueryPresenter get() {
    // Each call creates a new presenter; nothing is cached at this level.
    return MembersInjectors.injectMembers(
        performanceQueryPresenterMembersInjector,
        new PerformanceQueryPresenter(
            preferencesProvider.get(), socialInteractorProvider.get()));
  }

  /**
   * Static entry point that just forwards to the constructor.
   */
  public static Factory<PerformanceQueryPresenter> create(
      MembersInjector<PerformanceQueryPresenter> performanceQueryPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    return new PerformanceQueryPresenter_Factory(
        performanceQueryPresenterMembersInjector, preferencesProvider, socialInteractorProvider);
  }
}
