/*
 * Fills a RegisterNextActivity's injected fields from two providers. The constructor stores the
 * providers and create wraps it. injectMembers assigns one value from each provider to the
 * activity. injectRegisterNextPresenter replaces only the presenter field.
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNextActivity_MembersInjector
    implements MembersInjector<RegisterNextActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RegisterNextPresenter> registerNextPresenterProvider;

  public RegisterNextActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<RegisterNextPresenter> registerNextPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is kept
    // until get() is called on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert registerNextPresenterProvider != null;
    this.registerNextPresenterProvider = registerNextPresenterProvider;
  }

  public static MembersInjector<RegisterNextActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<RegisterNextPresenter> registerNextPresenterProvider) {
    return new RegisterNextActivity_MembersInjector(
        preferencesProvider, registerNextPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterNextActivity instance) {
    // A null activity is rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers takes fresh values from the providers, so how often instances are
    // shared depends on how the providers are scoped.
    instance.preferences = preferencesProvider.get();
    instance.registerNextPresenter = registerNextPresenterProvider.get();
  }

  /**
   * This helper has no null check and leaves preferences untouched.
   */
  public static void injectRegisterNextPresenter(
      RegisterNextActivity instance,
      Provider<RegisterNextPresenter> registerNextPresenterProvider) {
    instance.registerNextPresenter = registerNextPresenterProvider.get();
  }
}
