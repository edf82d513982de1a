/*
 * Builds YesterdayIncomePresenter for Dagger. get() constructs a new presenter from the interactor
 * and preferences providers and then runs the members injector on it, so each call returns a
 * separate instance.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class YesterdayIncomePresenter_Factory implements Factory<YesterdayIncomePresenter> {
  /**
   * Runs on each new presenter after construction, for injection beyond the two constructor
   * arguments.
   */
  private final MembersInjector<YesterdayIncomePresenter> yesterdayIncomePresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public YesterdayIncomePresenter_Factory(MembersInjector<YesterdayIncomePresenter> yesterdayIncomePresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
    // These asserts take effect only with assertions enabled; a null provider otherwise fails at
    // the first get().
    assert yesterdayIncomePresenterMembersInjector != null;
    this.yesterdayIncomePresenterMembersInjector = yesterdayIncomePresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public YesterdayIncomePresenter get() {  
    // The providers are read in constructor-argument order, interactor then preferences, and
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(yesterdayIncomePresenterMembersInjector, new YesterdayIncomePresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<YesterdayIncomePresenter> create(MembersInjector<YesterdayIncomePresenter> yesterdayIncomePresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
      return new YesterdayIncomePresenter_Factory(yesterdayIncomePresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
