/*
 * Creates CoursePresenter instances for Dagger. The factory holds providers for the two
 * constructor arguments and a members injector. get builds a new presenter and then runs member
 * injection on it, and the static create method wraps the three collaborators in a new factory.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> coursePresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, when get uses it.
    assert coursePresenterMembersInjector != null;
    this.coursePresenterMembersInjector = coursePresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CoursePresenter get() {
    // Each call builds a new presenter from values just taken from the providers, then runs member
    // injection on it before returning it. Whether those dependencies are shared between
    // presenters depends on the providers.
    return MembersInjectors.injectMembers(
        coursePresenterMembersInjector,
        new CoursePresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new CoursePresenter_Factory(
        coursePresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
