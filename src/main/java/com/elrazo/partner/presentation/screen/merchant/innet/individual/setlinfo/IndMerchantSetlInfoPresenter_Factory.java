/*
 * Builds IndMerchantSetlInfoPresenter instances. get() constructs a new presenter from the
 * interactor and preferences providers, runs the members injector over it, and returns the
 * presenter. Whether the interactor and preferences are shared across calls depends on how the
 * providers are scoped, not on this class.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndMerchantSetlInfoPresenter_Factory implements Factory<IndMerchantSetlInfoPresenter> {
  private final MembersInjector<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public IndMerchantSetlInfoPresenter_Factory(
      MembersInjector<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The asserts are checked only when assertions are enabled in the JVM. Otherwise nulls are
    // kept and surface as a NullPointerException at the first get().
    assert indMerchantSetlInfoPresenterMembersInjector != null;
    this.indMerchantSetlInfoPresenterMembersInjector =
        indMerchantSetlInfoPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IndMerchantSetlInfoPresenter get() {
    return MembersInjectors.injectMembers(
        indMerchantSetlInfoPresenterMembersInjector,
        new IndMerchantSetlInfoPresenter(
            inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * A static factory method that simply forwards its three arguments to the constructor.
   */
  public static Factory<IndMerchantSetlInfoPresenter> create(
      MembersInjector<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new IndMerchantSetlInfoPresenter_Factory(
        indMerchantSetlInfoPresenterMembersInjector,
        inNetInteractorProvider,
        preferencesProvider);
  }
}
