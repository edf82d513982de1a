/*
 * Fills WeekAchieveFragment's injected fields from two providers. injectMembers first runs the
 * base fragment's preference injection, then sets weekAchievePresenter and preferences. The static
 * helpers each set one field from a provider, for callers that inject fields one at a time.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekAchieveFragment_MembersInjector
    implements MembersInjector<WeekAchieveFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WeekAchievePresenter> weekAchievePresenterProvider;

  public WeekAchieveFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<WeekAchievePresenter> weekAchievePresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert weekAchievePresenterProvider != null;
    this.weekAchievePresenterProvider = weekAchievePresenterProvider;
  }

  public static MembersInjector<WeekAchieveFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<WeekAchievePresenter> weekAchievePresenterProvider) {
    return new WeekAchieveFragment_MembersInjector(
        preferencesProvider, weekAchievePresenterProvider);
  }

  @Override
  public void injectMembers(WeekAchieveFragment instance) {
    // A null target is rejected with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields. preferencesProvider is queried
    // again two lines below, so the base field and this class's preferences field get separate
    // get() results, which are the same object only if the binding returns one.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.weekAchievePresenter = weekAchievePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectWeekAchievePresenter(
      WeekAchieveFragment instance,
      Provider<WeekAchievePresenter> weekAchievePresenterProvider) {
    instance.weekAchievePresenter = weekAchievePresenterProvider.get();
  }

  public static void injectPreferences(
      WeekAchieveFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
