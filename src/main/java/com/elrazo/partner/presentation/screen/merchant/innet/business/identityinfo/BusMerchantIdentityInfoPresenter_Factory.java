/*
 * Builds BusMerchantIdentityInfoPresenter instances for Dagger. Each get() takes one interactor
 * and one preferences value from the providers, passes them to the presenter constructor, then
 * runs the members injector on the new object before returning it. Every call therefore yields a
 * separate presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusMerchantIdentityInfoPresenter_Factory implements Factory<BusMerchantIdentityInfoPresenter> {
  private final MembersInjector<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public BusMerchantIdentityInfoPresenter_Factory(MembersInjector<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {
    // These checks run only with JVM assertions enabled; without them null arguments are kept and
    // fail only when get() is first called.
    assert busMerchantIdentityInfoPresenterMembersInjector != null;
    this.busMerchantIdentityInfoPresenterMembersInjector = busMerchantIdentityInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BusMerchantIdentityInfoPresenter get() {
    // Java evaluates arguments left to right, so the interactor provider is asked before the
    // preferences provider. The members injector then works on the already constructed presenter,
    // and its result is what the caller receives.
    return MembersInjectors.injectMembers(busMerchantIdentityInfoPresenterMembersInjector, new BusMerchantIdentityInfoPresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<BusMerchantIdentityInfoPresenter> create(MembersInjector<BusMerchantIdentityInfoPresenter> busMerchantIdentityInfoPresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {
    return new BusMerchantIdentityInfoPresenter_Factory(busMerchantIdentityInfoPresenterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
