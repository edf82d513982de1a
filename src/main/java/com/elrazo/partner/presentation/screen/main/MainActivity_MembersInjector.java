/*
 * Fills the injectable fields of a MainActivity: injectMembers sets both preferences and
 * mainPresenter from their providers, while the static injectMainPresenter sets only the presenter
 * on the given instance.
 */
package com.elrazo.partner.presentation.screen.main;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<MainPresenter> mainPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Preferences> preferencesProvider, Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected with a NullPointerException that carries a clear message, before
    // any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call, so injecting the same activity twice may replace
    // both fields with different objects.
    instance.preferences = preferencesProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectMainPresenter(
      MainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
