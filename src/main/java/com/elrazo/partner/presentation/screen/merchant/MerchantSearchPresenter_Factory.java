/*
 * Creates MerchantSearchPresenter instances. get() pulls the merchant interactor and preferences
 * from their providers and passes them to the constructor in that order. It then runs the members
 * injector on the result and returns it.
 */
package com.elrazo.partner.presentation.screen.merchant;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.MerchantInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchantSearchPresenter_Factory implements Factory<MerchantSearchPresenter> {
  /**
   * Applied after construction to fill any injected fields declared on the presenter or its
   * superclasses.
   */
  private final MembersInjector<MerchantSearchPresenter> merchantSearchPresenterMembersInjector;

  private final Provider<MerchantInteractor> merchantInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public MerchantSearchPresenter_Factory(
      MembersInjector<MerchantSearchPresenter> merchantSearchPresenterMembersInjector,
      Provider<MerchantInteractor> merchantInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These assertions are evaluated only when enabled at runtime.
    assert merchantSearchPresenterMembersInjector != null;
    this.merchantSearchPresenterMembersInjector = merchantSearchPresenterMembersInjector;
    assert merchantInteractorProvider != null;
    this.merchantInteractorProvider = merchantInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MerchantSearchPresenter get() {
    // The constructor takes the interactor first, then preferences, which is the reverse of the
    // level presenter factory's order.
    return MembersInjectors.injectMembers(
        merchantSearchPresenterMembersInjector, new MerchantSearchPresenter(merchantInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that forwards to the constructor.
   */
  public static Factory<MerchantSearchPresenter> create(
      MembersInjector<MerchantSearchPresenter> merchantSearchPresenterMembersInjector,
      Provider<MerchantInteractor> merchantInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new MerchantSearchPresenter_Factory(merchantSearchPresenterMembersInjector, merchantInteractorProvider, preferencesProvider);
  }
}
