/*
 * Dagger members injector for CourseCenterActivity. It sets the preferences and coursePresenter
 * fields from their providers and throws NullPointerException when handed a null activity.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseCenterActivity_MembersInjector implements MembersInjector<CourseCenterActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public CourseCenterActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    // The asserts run only with assertions enabled. Without them a null provider is stored and
    // fails on the first injectMembers call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<CourseCenterActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new CourseCenterActivity_MembersInjector(preferencesProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(CourseCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.coursePresenter = coursePresenterProvider.get();
  }
}
