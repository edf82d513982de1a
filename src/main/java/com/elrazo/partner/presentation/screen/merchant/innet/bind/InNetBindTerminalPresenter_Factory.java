/*
 * Builds InNetBindTerminalPresenter instances for the injection graph. Each get call constructs a
 * new presenter from the current Preferences and InNetInteractor provider values, then runs the
 * members injector over it before returning it. create is a static shortcut to the constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.bind;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InNetBindTerminalPresenter_Factory implements Factory<InNetBindTerminalPresenter> {
  private final MembersInjector<InNetBindTerminalPresenter> inNetBindTerminalPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  public InNetBindTerminalPresenter_Factory(
      MembersInjector<InNetBindTerminalPresenter> inNetBindTerminalPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    // These asserts run only with JVM assertions enabled; without them, a null argument is stored
    // and fails only when get is first called.
    assert inNetBindTerminalPresenterMembersInjector != null;
    this.inNetBindTerminalPresenterMembersInjector = inNetBindTerminalPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
  }

  @Override
  public InNetBindTerminalPresenter get() {
    // The constructor runs first with the two provider values, and the members injector then acts
    // on the finished object, so get never returns a presenter that has skipped member injection.
    return MembersInjectors.injectMembers(
        inNetBindTerminalPresenterMembersInjector,
        new InNetBindTerminalPresenter(preferencesProvider.get(), inNetInteractorProvider.get()));
  }

  public static Factory<InNetBindTerminalPresenter> create(
      MembersInjector<InNetBindTerminalPresenter> inNetBindTerminalPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InNetInteractor> inNetInteractorProvider) {
    return new InNetBindTerminalPresenter_Factory(
        inNetBindTerminalPresenterMembersInjector, preferencesProvider, inNetInteractorProvider);
  }
}
