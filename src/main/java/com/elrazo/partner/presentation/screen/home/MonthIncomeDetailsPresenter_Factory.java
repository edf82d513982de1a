/*
 * Supplies MonthIncomeDetailsPresenter instances for Dagger. It keeps one provider per constructor
 * argument plus a members injector. Each get() builds a new presenter from the providers' current
 * values and runs member injection on it before returning it. create is a static entry point
 * taking the same arguments as the constructor.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthIncomeDetailsPresenter_Factory implements Factory<MonthIncomeDetailsPresenter> {
  private final MembersInjector<MonthIncomeDetailsPresenter> monthIncomeDetailsPresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public MonthIncomeDetailsPresenter_Factory(
      MembersInjector<MonthIncomeDetailsPresenter> monthIncomeDetailsPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored anyway and fails later inside get().
    assert monthIncomeDetailsPresenterMembersInjector != null;
    this.monthIncomeDetailsPresenterMembersInjector = monthIncomeDetailsPresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MonthIncomeDetailsPresenter get() {
    // Constructor injection runs first and member injection second, so any injected fields are
    // filled by the time get() returns. Each of the three providers is queried once per get()
    // call.
    return MembersInjectors.injectMembers(
        monthIncomeDetailsPresenterMembersInjector,
        new MonthIncomeDetailsPresenter(
            inComeInteractorProvider.get(),
            homeInteractorProvider.get(),
            preferencesProvider.get()));
  }

  public static Factory<MonthIncomeDetailsPresenter> create(
      MembersInjector<MonthIncomeDetailsPresenter> monthIncomeDetailsPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MonthIncomeDetailsPresenter_Factory(
        monthIncomeDetailsPresenterMembersInjector,
        inComeInteractorProvider,
        homeInteractorProvider,
        preferencesProvider);
  }
}
