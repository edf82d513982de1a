/*
 * Dagger factory for WeekIncomeDetailsPresenter. Each get() fetches Preferences, HomeInteractor
 * and InComeInteractor from their providers and passes them to the constructor in that order. It
 * then applies the members injector to the new object before returning it. The static create()
 * only forwards its four arguments to the constructor.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WeekIncomeDetailsPresenter_Factory implements Factory<WeekIncomeDetailsPresenter> {
  private final MembersInjector<WeekIncomeDetailsPresenter> weekIncomeDetailsPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  public WeekIncomeDetailsPresenter_Factory(
      MembersInjector<WeekIncomeDetailsPresenter> weekIncomeDetailsPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    // The asserts are checked only when assertions are enabled. Otherwise a null collaborator is
    // stored here and surfaces as a NullPointerException inside get().
    assert weekIncomeDetailsPresenterMembersInjector != null;
    this.weekIncomeDetailsPresenterMembersInjector = weekIncomeDetailsPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
  }

  @Override
  public WeekIncomeDetailsPresenter get() {
    // The provider order must match the presenter constructor's parameters: preferences, home
    // interactor, then income interactor. Since the three types differ, a wrong order does not
    // compile.
    return MembersInjectors.injectMembers(
        weekIncomeDetailsPresenterMembersInjector, new WeekIncomeDetailsPresenter(preferencesProvider.get(), homeInteractorProvider.get(), inComeInteractorProvider.get()));
  }

  public static Factory<WeekIncomeDetailsPresenter> create(
      MembersInjector<WeekIncomeDetailsPresenter> weekIncomeDetailsPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<InComeInteractor> inComeInteractorProvider) {
    return new WeekIncomeDetailsPresenter_Factory(weekIncomeDetailsPresenterMembersInjector, preferencesProvider, homeInteractorProvider, inComeInteractorProvider);
  }
}
