/*
 * Dagger members injector for DeliveryAddressOperateActivity. It keeps providers for Preferences
 * and AddDeliveryAddressPresenter, and injectMembers assigns one value from each to the activity's
 * fields after refusing a null activity with NullPointerException. create is the static factory
 * over the constructor.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressOperateActivity_MembersInjector implements MembersInjector<DeliveryAddressOperateActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<AddDeliveryAddressPresenter> addDeliveryAddressPresenterProvider;

  public DeliveryAddressOperateActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<AddDeliveryAddressPresenter> addDeliveryAddressPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    // Like the assert above, this check runs only with assertions enabled; otherwise a null
    // provider fails later in injectMembers.
    assert addDeliveryAddressPresenterProvider != null;
    this.addDeliveryAddressPresenterProvider = addDeliveryAddressPresenterProvider;
  }

  public static MembersInjector<DeliveryAddressOperateActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<AddDeliveryAddressPresenter> addDeliveryAddressPresenterProvider) {
    return new DeliveryAddressOperateActivity_MembersInjector(preferencesProvider, addDeliveryAddressPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressOperateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.addDeliveryAddressPresenter = addDeliveryAddressPresenterProvider.get();
  }
}
