/*
 * Builds InComePresenter instances. Each get() creates a new presenter from the current values of
 * the interactor and preferences providers, then passes it through the members injector before
 * returning it. create is a static shorthand for the constructor.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InComePresenter_Factory implements Factory<InComePresenter> {
  private final MembersInjector<InComePresenter> inComePresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public InComePresenter_Factory(
      MembersInjector<InComePresenter> inComePresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert inComePresenterMembersInjector != null;
    this.inComePresenterMembersInjector = inComePresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InComePresenter get() {
    // Constructor injection happens first, consulting both providers on every call, and member
    // injection then runs on the finished object.
    return MembersInjectors.injectMembers(
        inComePresenterMembersInjector,
        new InComePresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<InComePresenter> create(
      MembersInjector<InComePresenter> inComePresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new InComePresenter_Factory(
        inComePresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
