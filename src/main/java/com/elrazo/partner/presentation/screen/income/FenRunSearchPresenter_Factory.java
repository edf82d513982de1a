/*
 * Supplies FenRunSearchPresenter instances for dependency injection. Each get() pulls a
 * Preferences and an InComeInteractor from their providers and constructs the presenter with them.
 * It then runs the presenter through the members injector before returning it. The static create
 * method is shorthand for the constructor with the same three arguments.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FenRunSearchPresenter_Factory implements Factory<FenRunSearchPresenter> {
  private final MembersInjector<FenRunSearchPresenter> fenRunSearchPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  public FenRunSearchPresenter_Factory(
      MembersInjector<FenRunSearchPresenter> fenRunSearchPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    // These null checks are Java assert statements, so they only run when assertions are enabled.
    // Otherwise a null argument is stored and only fails later, when get() uses it.
    assert fenRunSearchPresenterMembersInjector != null;
    this.fenRunSearchPresenterMembersInjector = fenRunSearchPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
  }

  @Override
  public FenRunSearchPresenter get() {
    // A new presenter is built on every call. The two providers alone decide whether its
    // dependencies are shared between presenters.
    return MembersInjectors.injectMembers(
        fenRunSearchPresenterMembersInjector,
        new FenRunSearchPresenter(preferencesProvider.get(), inComeInteractorProvider.get()));
  }

  public static Factory<FenRunSearchPresenter> create(
      MembersInjector<FenRunSearchPresenter> fenRunSearchPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    return new FenRunSearchPresenter_Factory(
        fenRunSearchPresenterMembersInjector, preferencesProvider, inComeInteractorProvider);
  }
}
