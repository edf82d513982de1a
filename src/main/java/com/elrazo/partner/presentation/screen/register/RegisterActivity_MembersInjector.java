/*
 * Fills a RegisterActivity's injected fields from two providers. The constructor stores the
 * providers and create simply wraps it. injectMembers takes one value from each provider and
 * assigns it to the activity. injectRegisterPresenter sets only the presenter field.
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RegisterPresenter> registerPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert registerPresenterProvider != null;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<RegisterPresenter> registerPresenterProvider) {
    return new RegisterActivity_MembersInjector(
        preferencesProvider, registerPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.registerPresenter = registerPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on the instance and leaves the preferences
   * field as it is.
   */
  public static void injectRegisterPresenter(
      RegisterActivity instance, Provider<RegisterPresenter> registerPresenterProvider) {
    instance.registerPresenter = registerPresenterProvider.get();
  }
}
