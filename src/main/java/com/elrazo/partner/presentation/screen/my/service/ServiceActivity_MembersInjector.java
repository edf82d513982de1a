/*
 * Sets the injected fields of a ServiceActivity from two providers: injectMembers pulls
 * preferences and the presenter from them, and the static injectServicePresenter sets only the
 * presenter. Nothing is cached, so each call asks the providers again.
 */
package com.elrazo.partner.presentation.screen.my.service;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<ServicePresenter> servicePresenterProvider;

  public ServiceActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ServicePresenter> servicePresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails later on get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert servicePresenterProvider != null;
    this.servicePresenterProvider = servicePresenterProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<ServicePresenter> servicePresenterProvider) {
    return new ServiceActivity_MembersInjector(preferencesProvider, servicePresenterProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    // A null activity is rejected up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.servicePresenter = servicePresenterProvider.get();
  }

  public static void injectServicePresenter(
      ServiceActivity instance, Provider<ServicePresenter> servicePresenterProvider) {
    instance.servicePresenter = servicePresenterProvider.get();
  }
}
