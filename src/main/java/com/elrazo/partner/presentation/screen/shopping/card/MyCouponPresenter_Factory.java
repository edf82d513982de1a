/*
 * Dagger factory that creates a MyCouponPresenter on every get(). It resolves preferences and the
 * shopping interactor from their providers and passes them, in that order, to the injecting
 * constructor. It then runs the members injector over the new instance before returning it.
 */
package com.elrazo.partner.presentation.screen.shopping.card;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCouponPresenter_Factory implements Factory<MyCouponPresenter> {
  private final MembersInjector<MyCouponPresenter> myCouponPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ShoppingInteractor> shoppingInteractorProvider;

  public MyCouponPresenter_Factory(
      MembersInjector<MyCouponPresenter> myCouponPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<ShoppingInteractor> shoppingInteractorProvider) {
    // These asserts run only with assertions enabled, so in a normal run null arguments are stored
    // without complaint.
    assert myCouponPresenterMembersInjector != null;
    this.myCouponPresenterMembersInjector = myCouponPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert shoppingInteractorProvider != null;
    this.shoppingInteractorProvider = shoppingInteractorProvider;
  }

  @Override
  public MyCouponPresenter get() {
    // Both constructor arguments are resolved before members injection, so if a provider throws,
    // no instance is created or injected. MembersInjectors.injectMembers gives back the instance
    // it was passed.
    return MembersInjectors.injectMembers(
        myCouponPresenterMembersInjector, new MyCouponPresenter(preferencesProvider.get(), shoppingInteractorProvider.get()));
  }

  public static Factory<MyCouponPresenter> create(
      MembersInjector<MyCouponPresenter> myCouponPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<ShoppingInteractor> shoppingInteractorProvider) {
    return new MyCouponPresenter_Factory(myCouponPresenterMembersInjector, preferencesProvider, shoppingInteractorProvider);
  }
}
