/*
 * Dagger factory that builds a BindTerminalPresenter. get takes a SalesManInteractor and a
 * Preferences from their providers and calls the constructor. It then runs the members injector
 * over the new instance before returning it. create is a static shortcut for the constructor.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTerminalPresenter_Factory implements Factory<BindTerminalPresenter> {
  private final MembersInjector<BindTerminalPresenter> bindTerminalPresenterMembersInjector;

  private final Provider<SalesManInteractor> salesManInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public BindTerminalPresenter_Factory(
      MembersInjector<BindTerminalPresenter> bindTerminalPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later in get.
    assert bindTerminalPresenterMembersInjector != null;
    this.bindTerminalPresenterMembersInjector = bindTerminalPresenterMembersInjector;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BindTerminalPresenter get() {
    // Constructor injection happens first, then member injection on the built object, and each
    // call to get builds a new presenter.
    return MembersInjectors.injectMembers(
        bindTerminalPresenterMembersInjector,
        new BindTerminalPresenter(salesManInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Takes the same three arguments as the constructor and returns the factory typed as Factory.
   */
  public static Factory<BindTerminalPresenter> create(
      MembersInjector<BindTerminalPresenter> bindTerminalPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new BindTerminalPresenter_Factory(
        bindTerminalPresenterMembersInjector, salesManInteractorProvider, preferencesProvider);
  }
}
