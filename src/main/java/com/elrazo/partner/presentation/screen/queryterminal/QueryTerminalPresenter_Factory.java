/*
 * Builds QueryTerminalPresenter instances for Dagger. Each get() takes a SalesManInteractor and a
 * Preferences from their providers and calls the presenter's constructor, then runs the members
 * injector on the new object before returning it.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueryTerminalPresenter_Factory implements Factory<QueryTerminalPresenter> {
  private final MembersInjector<QueryTerminalPresenter> queryTerminalPresenterMembersInjector;
  private final Provider<SalesManInteractor> salesManInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public QueryTerminalPresenter_Factory(
      MembersInjector<QueryTerminalPresenter> queryTerminalPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored and only fails later, in get().
    assert queryTerminalPresenterMembersInjector != null;
    this.queryTerminalPresenterMembersInjector = queryTerminalPresenterMembersInjector;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public QueryTerminalPresenter get() {
    // Nothing is cached here: every call constructs a new presenter.
    return MembersInjectors.injectMembers(
        queryTerminalPresenterMembersInjector,
        new QueryTerminalPresenter(salesManInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the instance typed as
   * Factory.
   */
  public static Factory<QueryTerminalPresenter> create(
      MembersInjector<QueryTerminalPresenter> queryTerminalPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new QueryTerminalPresenter_Factory(
        queryTerminalPresenterMembersInjector, salesManInteractorProvider, preferencesProvider);
  }
}
