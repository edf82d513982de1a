/*
 * Creates ChangeMerchantInfoPresenter for Dagger. It holds providers for the presenter's two
 * constructor dependencies plus a members injector. Each get() builds a new presenter from the
 * values the providers return at that moment, then runs the injector over it before returning it.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeMerchantInfoPresenter_Factory implements Factory<ChangeMerchantInfoPresenter> {
  private final MembersInjector<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SalesManInteractor> salesManInteractorProvider;

  public ChangeMerchantInfoPresenter_Factory(
      MembersInjector<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, when get() uses it.
    assert changeMerchantInfoPresenterMembersInjector != null;
    this.changeMerchantInfoPresenterMembersInjector = changeMerchantInfoPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
  }

  @Override
  public ChangeMerchantInfoPresenter get() {
    // injectMembers applies any field or method injection to the newly built presenter and returns
    // that same instance.
    return MembersInjectors.injectMembers(
        changeMerchantInfoPresenterMembersInjector,
        new ChangeMerchantInfoPresenter(preferencesProvider.get(), salesManInteractorProvider.get()));
  }

  /**
   * Static entry point for wiring code; it takes the same three arguments as the constructor and
   * simply delegates to it.
   */
  public static Factory<ChangeMerchantInfoPresenter> create(
      MembersInjector<ChangeMerchantInfoPresenter> changeMerchantInfoPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SalesManInteractor> salesManInteractorProvider) {
    return new ChangeMerchantInfoPresenter_Factory(
        changeMerchantInfoPresenterMembersInjector,
        preferencesProvider,
        salesManInteractorProvider);
  }
}
