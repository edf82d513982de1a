/*
 * Fills a follow activity's injectable fields from two providers: the preferences store and the
 * follow presenter. The constructor and create only keep the providers. Each injectMembers call
 * asks both providers for a fresh get, so whether instances are shared depends on the providers.
 * injectMyFollowPresenter sets only the presenter field.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFollowActivity_MembersInjector implements MembersInjector<MyFollowActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<MyFollowPresenter> myFollowPresenterProvider;

  public MyFollowActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyFollowPresenter> myFollowPresenterProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException on get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myFollowPresenterProvider != null;
    this.myFollowPresenterProvider = myFollowPresenterProvider;
  }

  public static MembersInjector<MyFollowActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyFollowPresenter> myFollowPresenterProvider) {
    return new MyFollowActivity_MembersInjector(preferencesProvider, myFollowPresenterProvider);
  }

  @Override
  public void injectMembers(MyFollowActivity instance) {
    // A null target fails at once with an explicit message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.myFollowPresenter = myFollowPresenterProvider.get();
  }

  public static void injectMyFollowPresenter(
      MyFollowActivity instance, Provider<MyFollowPresenter> myFollowPresenterProvider) {
    instance.myFollowPresenter = myFollowPresenterProvider.get();
  }
}
