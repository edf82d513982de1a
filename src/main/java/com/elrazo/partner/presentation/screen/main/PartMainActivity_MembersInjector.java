/*
 * Fills the injectable fields of a PartMainActivity. Its preferences field hides the one in
 * BaseActivity, so injectMembers writes a Preferences value into both fields and also sets
 * mainPresenter, while each static helper sets just one field.
 */
package com.elrazo.partner.presentation.screen.main;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartMainActivity_MembersInjector implements MembersInjector<PartMainActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<MainPresenter> mainPresenterProvider;

  public PartMainActivity_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<MainPresenter> mainPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<PartMainActivity> create(
      Provider<Preferences> preferencesProvider, Provider<MainPresenter> mainPresenterProvider) {
    return new PartMainActivity_MembersInjector(preferencesProvider, mainPresenterProvider);
  }

  @Override
  public void injectMembers(PartMainActivity instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PartMainActivity declares its own preferences field hiding the one in BaseActivity
    ((BaseActivity) instance).preferences = preferencesProvider.get();
    // The cast assignment above sets the BaseActivity field, which is the one that code declared
    // in BaseActivity sees; without it that field stays null even though the subclass field is
    // set.
    instance.mainPresenter = mainPresenterProvider.get();
    // This is a second get() call, so the two fields hold the same object only if the provider
    // returns the same instance each time.
    instance.preferences = preferencesProvider.get();
  }

  public static void injectMainPresenter(
      PartMainActivity instance, Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectPreferences(
      PartMainActivity instance, Provider<Preferences> preferencesProvider) {
    // Sets only the subclass field and leaves the hidden BaseActivity field unchanged.
    instance.preferences = preferencesProvider.get();
  }
}
