/*
 * Dagger members injector that fills the two injectable fields of a MyCouponActivity. Each
 * injectMembers call asks the stored providers for a value, preferences first and then the coupon
 * presenter, and assigns the results directly to the activity's fields.
 */
package com.elrazo.partner.presentation.screen.shopping.card;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyCouponPresenter> myCouponPresenterProvider;

  public MyCouponActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyCouponPresenter> myCouponPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise any provider
    // reference is stored as given.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myCouponPresenterProvider != null;
    this.myCouponPresenterProvider = myCouponPresenterProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyCouponPresenter> myCouponPresenterProvider) {
    return new MyCouponActivity_MembersInjector(preferencesProvider, myCouponPresenterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.myCouponPresenter = myCouponPresenterProvider.get();
  }
}
