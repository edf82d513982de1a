/*
 * Dagger members injector for DeliveryAddressManagerActivity. injectMembers puts a Preferences and
 * a DeliveryAddressPresenter, each fetched from its provider, into the activity's fields, and
 * rejects a null activity with NullPointerException. create is the static factory that wraps the
 * constructor.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressManagerActivity_MembersInjector implements MembersInjector<DeliveryAddressManagerActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeliveryAddressPresenter> deliveryAddressPresenterProvider;

  public DeliveryAddressManagerActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<DeliveryAddressPresenter> deliveryAddressPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert deliveryAddressPresenterProvider != null;
    this.deliveryAddressPresenterProvider = deliveryAddressPresenterProvider;
  }

  public static MembersInjector<DeliveryAddressManagerActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<DeliveryAddressPresenter> deliveryAddressPresenterProvider) {
    return new DeliveryAddressManagerActivity_MembersInjector(preferencesProvider, deliveryAddressPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // The presenter is fetched from the provider on each injection, so with an unscoped provider
    // every activity instance gets its own presenter.
    instance.deliveryAddressPresenter = deliveryAddressPresenterProvider.get();
  }
}
