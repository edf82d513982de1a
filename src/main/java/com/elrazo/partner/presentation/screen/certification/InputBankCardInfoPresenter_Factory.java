/*
 * Dagger factory that builds InputBankCardInfoPresenter. Each get() constructs a new presenter
 * from the current values of the interactor and preferences providers, then runs the members
 * injector on that instance before returning it.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * It holds three dependencies, all final and set only in the constructor.
 */
public final class InputBankCardInfoPresenter_Factory implements Factory<InputBankCardInfoPresenter> {
  private final MembersInjector<InputBankCardInfoPresenter> inputBankCardInfoPresenterMembersInjector;
  private final Provider<SalesManInteractor> salesManInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public InputBankCardInfoPresenter_Factory(
      MembersInjector<InputBankCardInfoPresenter> inputBankCardInfoPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider, Provider<Preferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled.
    assert inputBankCardInfoPresenterMembersInjector != null;
    this.inputBankCardInfoPresenterMembersInjector = inputBankCardInfoPresenterMembersInjector;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InputBankCardInfoPresenter get() {
    // Constructor injection happens first and member injection second, so any injected members are
    // applied after the constructor has stored its two fields.
    return MembersInjectors.injectMembers(
        inputBankCardInfoPresenterMembersInjector,
        new InputBankCardInfoPresenter(salesManInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static creation method that returns the factory typed as its Factory interface.
   */
  public static Factory<InputBankCardInfoPresenter> create(
      MembersInjector<InputBankCardInfoPresenter> inputBankCardInfoPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider, Provider<Preferences> preferencesProvider) {
    return new InputBankCardInfoPresenter_Factory(inputBankCardInfoPresenterMembersInjector, salesManInteractorProvider, preferencesProvider);
  }
}
