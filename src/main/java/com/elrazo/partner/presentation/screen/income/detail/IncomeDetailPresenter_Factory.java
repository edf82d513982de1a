/*
 * Dagger factory that builds an IncomeDetailPresenter by calling its constructor with values from
 * the interactor and preferences providers, then runs the members injector on the new instance.
 * create wraps the three dependencies, and each get() call constructs a separate presenter.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IncomeDetailPresenter_Factory implements Factory<IncomeDetailPresenter> {
  private final MembersInjector<IncomeDetailPresenter> incomeDetailPresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public IncomeDetailPresenter_Factory(MembersInjector<IncomeDetailPresenter> incomeDetailPresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
    // These asserts only run when Java assertions are enabled. Without them, a null dependency is
    // not caught here and first shows up when get() uses it.
    assert incomeDetailPresenterMembersInjector != null;
    this.incomeDetailPresenterMembersInjector = incomeDetailPresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IncomeDetailPresenter get() {  
    // Constructor injection runs first and member injection second, so injected fields are set on
    // a fully constructed object. injectMembers hands back that same instance.
    return MembersInjectors.injectMembers(incomeDetailPresenterMembersInjector, new IncomeDetailPresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<IncomeDetailPresenter> create(MembersInjector<IncomeDetailPresenter> incomeDetailPresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
      return new IncomeDetailPresenter_Factory(incomeDetailPresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
