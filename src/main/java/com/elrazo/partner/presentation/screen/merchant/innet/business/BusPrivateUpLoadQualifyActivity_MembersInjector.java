/*
 * Sets the preferences and presenter fields of a BusPrivateUpLoadQualifyActivity from two Dagger
 * providers. create wraps the providers and injectMembers does the assignment.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusPrivateUpLoadQualifyActivity_MembersInjector implements MembersInjector<BusPrivateUpLoadQualifyActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusPrivateUpLoadQualifyPresenter> presenterProvider;

  public BusPrivateUpLoadQualifyActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusPrivateUpLoadQualifyPresenter> presenterProvider) {
    // These asserts check for null only when assertions are enabled at runtime.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusPrivateUpLoadQualifyActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusPrivateUpLoadQualifyPresenter> presenterProvider) {
    return new BusPrivateUpLoadQualifyActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BusPrivateUpLoadQualifyActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes, so both fields must stay non-private; each call takes new
    // values from the providers.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
