/*
 * Fills the preferences and presenter fields of a BusinessUpLoadQualifyActivity from Dagger
 * providers. create wraps the providers and injectMembers writes the fields.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessUpLoadQualifyActivity_MembersInjector implements MembersInjector<BusinessUpLoadQualifyActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<BusinessUpLoadQualifyPresenter> presenterProvider;

  public BusinessUpLoadQualifyActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<BusinessUpLoadQualifyPresenter> presenterProvider) {
    // Null checks here are asserts and run only with assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BusinessUpLoadQualifyActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<BusinessUpLoadQualifyPresenter> presenterProvider) {
    return new BusinessUpLoadQualifyActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BusinessUpLoadQualifyActivity instance) {
    // Rejects a null activity with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is set before the presenter. Both fields are written directly, so they must stay
    // visible to this package.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
