/*
 * Dagger provider that builds a MyCommissionPresenter on each get() call. It pulls a Preferences
 * and a SocialInteractor from its two providers, passes them to the presenter's constructor, and
 * then runs the members injector on the new instance so any field injection happens after
 * construction.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCommissionPresenter_Factory implements Factory<MyCommissionPresenter> {
  private final MembersInjector<MyCommissionPresenter> myCommissionPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SocialInteractor> socialInteractorProvider;

  public MyCommissionPresenter_Factory(
      MembersInjector<MyCommissionPresenter> myCommissionPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    // The asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, on the first get().
    assert myCommissionPresenterMembersInjector != null;
    this.myCommissionPresenterMembersInjector = myCommissionPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert socialInteractorProvider != null;
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public MyCommissionPresenter get() {
    // No caching here: each call asks both providers again and builds a fresh presenter, so
    // scoping depends on how this factory is wrapped.
    return MembersInjectors.injectMembers(
        myCommissionPresenterMembersInjector,
        new MyCommissionPresenter(
            preferencesProvider.get(), socialInteractorProvider.get()));
  }

  /**
   * Static entry point that just forwards to the constructor.
   */
  public static Factory<MyCommissionPresenter> create(
      MembersInjector<MyCommissionPresenter> myCommissionPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SocialInteractor> socialInteractorProvider) {
    return new MyCommissionPresenter_Factory(
        myCommissionPresenterMembersInjector, preferencesProvider, socialInteractorProvider);
  }
}
