/*
 * Fills QueryTerminalActivity's Preferences and QueryTerminalPresenter fields from their
 * Providers, each asked again on every injection. injectMembers sets both fields and throws
 * NullPointerException for a null target.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueryTerminalActivity_MembersInjector implements MembersInjector<QueryTerminalActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<QueryTerminalPresenter> queryTerminalPresenterProvider;

  public QueryTerminalActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<QueryTerminalPresenter> queryTerminalPresenterProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider goes unnoticed
    // until injection calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert queryTerminalPresenterProvider != null;
    this.queryTerminalPresenterProvider = queryTerminalPresenterProvider;
  }

  public static MembersInjector<QueryTerminalActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<QueryTerminalPresenter> queryTerminalPresenterProvider) {
    return new QueryTerminalActivity_MembersInjector(
        preferencesProvider, queryTerminalPresenterProvider);
  }

  @Override
  public void injectMembers(QueryTerminalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.queryTerminalPresenter = queryTerminalPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and does not check the instance, so a null instance fails on the
   * field write.
   */
  public static void injectQueryTerminalPresenter(
      QueryTerminalActivity instance,
      Provider<QueryTerminalPresenter> queryTerminalPresenterProvider) {
    instance.queryTerminalPresenter = queryTerminalPresenterProvider.get();
  }
}
