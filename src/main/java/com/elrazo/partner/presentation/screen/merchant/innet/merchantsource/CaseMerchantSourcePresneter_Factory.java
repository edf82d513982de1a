/*
 * Builds CaseMerchantSourcePresneter instances for the dependency graph. Each call to get takes an
 * interactor and preferences from their providers and constructs a new presenter with them. It
 * then passes that presenter through the members injector before returning it. create is the
 * static way to build the factory from its three arguments.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaseMerchantSourcePresneter_Factory implements Factory<CaseMerchantSourcePresneter> {
  private final MembersInjector<CaseMerchantSourcePresneter> caseMerchantSourcePresneterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The asserts run only when Java assertions are enabled. With assertions off, null arguments are
   * stored and fail later in get.
   */
  public CaseMerchantSourcePresneter_Factory(MembersInjector<CaseMerchantSourcePresneter> caseMerchantSourcePresneterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {  
    assert caseMerchantSourcePresneterMembersInjector != null;
    this.caseMerchantSourcePresneterMembersInjector = caseMerchantSourcePresneterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CaseMerchantSourcePresneter get() {  
    // Constructor arguments are supplied first, and member injection then runs on the finished
    // object. Each call returns a different presenter instance.
    return MembersInjectors.injectMembers(caseMerchantSourcePresneterMembersInjector, new CaseMerchantSourcePresneter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<CaseMerchantSourcePresneter> create(MembersInjector<CaseMerchantSourcePresneter> caseMerchantSourcePresneterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {  
      return new CaseMerchantSourcePresneter_Factory(caseMerchantSourcePresneterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
