/*
 * Builds CaseMerchantTypePresenter instances for injection. get() reads an interactor and
 * preferences from their providers, constructs a new presenter with them, and runs the members
 * injector over it before returning it.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaseMerchantTypePresenter_Factory implements Factory<CaseMerchantTypePresenter> {
  private final MembersInjector<CaseMerchantTypePresenter> caseMerchantTypePresenterMembersInjector;
  private final Provider<InNetInteractor> inNetInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public CaseMerchantTypePresenter_Factory(MembersInjector<CaseMerchantTypePresenter> caseMerchantTypePresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {  
    // The asserts run only with Java assertions enabled, so in a normal build a null argument is
    // stored and surfaces only when get() is called.
    assert caseMerchantTypePresenterMembersInjector != null;
    this.caseMerchantTypePresenterMembersInjector = caseMerchantTypePresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CaseMerchantTypePresenter get() {  
    // Nothing is cached: each get() call yields a separate presenter and asks both providers
    // again.
    return MembersInjectors.injectMembers(caseMerchantTypePresenterMembersInjector, new CaseMerchantTypePresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * This static entry point only wraps the constructor, so the same three arguments and their
   * checks apply.
   */
  public static Factory<CaseMerchantTypePresenter> create(MembersInjector<CaseMerchantTypePresenter> caseMerchantTypePresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {  
      return new CaseMerchantTypePresenter_Factory(caseMerchantTypePresenterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
