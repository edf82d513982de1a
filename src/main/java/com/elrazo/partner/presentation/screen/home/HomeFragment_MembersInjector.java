/*
 * Fills a HomeFragment's fields from two providers, calling each provider's get() at injection
 * time. The static single-field helpers make the same assignments one at a time, without the null
 * check.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector< HomeFragment > {
  private final Provider< Preferences > preferencesProvider;
  private final Provider< HomePresenter > homePresenterProvider;

  public HomeFragment_MembersInjector(
      Provider< Preferences > preferencesProvider,
      Provider< HomePresenter > homePresenterProvider
  ) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, on its first get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector< HomeFragment > create(
      Provider< Preferences > preferencesProvider,
      Provider< HomePresenter > homePresenterProvider
  ) {
    return new HomeFragment_MembersInjector(preferencesProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's fields are set first. preferencesProvider.get() is then called a second
    // time, and unless that binding is scoped the two calls may return different objects.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.homePresenter = homePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectHomePresenter(
      HomeFragment instance,
      Provider< HomePresenter > homePresenterProvider
  ) {
    instance.homePresenter = homePresenterProvider.get();
  }

  public static void injectPreferences(
      HomeFragment instance, Provider< Preferences > preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
