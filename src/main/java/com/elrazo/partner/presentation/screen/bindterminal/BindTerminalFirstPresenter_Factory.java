/*
 * Builds BindTerminalFirstPresenter instances for dependency injection. get constructs a new
 * presenter from a fresh get on each provider, runs the members injector on it and returns it.
 * Because of this, every get call yields a separate presenter. create only wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindTerminalFirstPresenter_Factory implements Factory<BindTerminalFirstPresenter> {
  private final MembersInjector<BindTerminalFirstPresenter> bindTerminalFirstPresenterMembersInjector;
  private final Provider<SalesManInteractor> salesManInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public BindTerminalFirstPresenter_Factory(MembersInjector<BindTerminalFirstPresenter> bindTerminalFirstPresenterMembersInjector, Provider<SalesManInteractor> salesManInteractorProvider, Provider<Preferences> preferencesProvider) {  
    // Each assert is active only when assertions are enabled; a null otherwise surfaces at the
    // first get.
    assert bindTerminalFirstPresenterMembersInjector != null;
    this.bindTerminalFirstPresenterMembersInjector = bindTerminalFirstPresenterMembersInjector;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BindTerminalFirstPresenter get() {  
    // The interactor is passed first and the preferences second, matching the presenter's
    // constructor; field injection then runs on the finished object.
    return MembersInjectors.injectMembers(bindTerminalFirstPresenterMembersInjector, new BindTerminalFirstPresenter(salesManInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<BindTerminalFirstPresenter> create(MembersInjector<BindTerminalFirstPresenter> bindTerminalFirstPresenterMembersInjector, Provider<SalesManInteractor> salesManInteractorProvider, Provider<Preferences> preferencesProvider) {  
      return new BindTerminalFirstPresenter_Factory(bindTerminalFirstPresenterMembersInjector, salesManInteractorProvider, preferencesProvider);
  }
}
