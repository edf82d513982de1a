/*
 * Builds a MerchantCountPresenter on each get call. It passes fresh values from the interactor and
 * preferences providers to the constructor, then runs the members injector on the new instance. No
 * instance is cached here, so every get call yields a separate presenter.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchantCountPresenter_Factory implements Factory<MerchantCountPresenter> {
  private final MembersInjector<MerchantCountPresenter> merchantCountPresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public MerchantCountPresenter_Factory(MembersInjector<MerchantCountPresenter> merchantCountPresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
    // The asserts check the arguments only when Java assertions are enabled.
    assert merchantCountPresenterMembersInjector != null;
    this.merchantCountPresenterMembersInjector = merchantCountPresenterMembersInjector;  
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MerchantCountPresenter get() {  
    // MembersInjectors.injectMembers returns the instance it was given, after the injector has
    // filled any injected fields.
    return MembersInjectors.injectMembers(merchantCountPresenterMembersInjector, new MerchantCountPresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<MerchantCountPresenter> create(MembersInjector<MerchantCountPresenter> merchantCountPresenterMembersInjector, Provider<InComeInteractor> inComeInteractorProvider, Provider<Preferences> preferencesProvider) {  
    return new MerchantCountPresenter_Factory(merchantCountPresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
