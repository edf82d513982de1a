/*
 * Builds BusMerchantSetlInfoPresenter instances for Dagger. Each get() takes an interactor and a
 * preferences value from the providers, constructs the presenter with them, then runs the members
 * injector on that object before returning it. Every call therefore gives a new presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusMerchantSetlInfoPresenter_Factory implements Factory<BusMerchantSetlInfoPresenter> {
  private final MembersInjector<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public BusMerchantSetlInfoPresenter_Factory(MembersInjector<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {
    // These checks run only with JVM assertions enabled; without them null arguments are kept and
    // fail only on the first get().
    assert busMerchantSetlInfoPresenterMembersInjector != null;
    this.busMerchantSetlInfoPresenterMembersInjector = busMerchantSetlInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BusMerchantSetlInfoPresenter get() {
    // Arguments are evaluated left to right, so the interactor provider is asked before the
    // preferences provider. Member injection happens after construction, on the object the
    // constructor produced.
    return MembersInjectors.injectMembers(busMerchantSetlInfoPresenterMembersInjector, new BusMerchantSetlInfoPresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<BusMerchantSetlInfoPresenter> create(MembersInjector<BusMerchantSetlInfoPresenter> busMerchantSetlInfoPresenterMembersInjector, Provider<InNetInteractor> inNetInteractorProvider, Provider<Preferences> preferencesProvider) {
    return new BusMerchantSetlInfoPresenter_Factory(busMerchantSetlInfoPresenterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
