/*
 * Dagger members injector for CourseFragment. Preferences are handed, together with their
 * provider, to the base fragment's injector helper, and coursePresenter is set directly from its
 * own provider. A null fragment raises NullPointerException before either step.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public CourseFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert coursePresenterProvider != null;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new CourseFragment_MembersInjector(preferencesProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set through BaseFragment_MembersInjector rather than assigned here.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.coursePresenter = coursePresenterProvider.get();
  }
}
