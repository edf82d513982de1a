/*
 * Dagger factory for InComeLevelPresenter. get() takes an InComeInteractor and Preferences from
 * their providers, constructs the presenter, and runs the members injector on it before returning
 * it. The static create() only forwards its arguments to the constructor.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InComeLevelPresenter_Factory implements Factory<InComeLevelPresenter> {
  private final MembersInjector<InComeLevelPresenter> inComeLevelPresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public InComeLevelPresenter_Factory(
      MembersInjector<InComeLevelPresenter> inComeLevelPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts fire only when assertions are enabled. Otherwise a null provider is kept and
    // fails later inside get().
    assert inComeLevelPresenterMembersInjector != null;
    this.inComeLevelPresenterMembersInjector = inComeLevelPresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InComeLevelPresenter get() {
    // A new presenter is constructed on every get(). Whether callers share one instance depends on
    // how the component scopes this factory.
    return MembersInjectors.injectMembers(
        inComeLevelPresenterMembersInjector, new InComeLevelPresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<InComeLevelPresenter> create(
      MembersInjector<InComeLevelPresenter> inComeLevelPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new InComeLevelPresenter_Factory(inComeLevelPresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
