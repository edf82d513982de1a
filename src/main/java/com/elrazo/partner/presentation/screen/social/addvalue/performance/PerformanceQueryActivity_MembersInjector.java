/*
 * Dagger members injector for PerformanceQueryActivity. It assigns the Preferences and
 * PerformanceQueryPresenter fields on an existing activity instance from two providers. This must
 * run, through the activity's injectDependencies step, before initPresenter returns the presenter
 * field, or that field is still null.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceQueryActivity_MembersInjector
    implements MembersInjector<PerformanceQueryActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PerformanceQueryPresenter> presenterProvider;

  public PerformanceQueryActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<PerformanceQueryPresenter> presenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceQueryActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PerformanceQueryPresenter> presenterProvider) {
    return new PerformanceQueryActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceQueryActivity instance) {
    // A null instance is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so whether two activities share a presenter depends
    // on how those providers are scoped.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
