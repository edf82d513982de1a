/*
 * Dagger member injector for OrderDetailActivity: it sets the inherited preferences field and the
 * orderDetailPresenter field, each from its own provider.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<OrderDetailPresenter> orderDetailPresenterProvider) {
    // assert checks take effect only when assertions are enabled, so without them a null provider
    // is kept and fails later when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert orderDetailPresenterProvider != null;
    this.orderDetailPresenterProvider = orderDetailPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<OrderDetailPresenter> orderDetailPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(preferencesProvider, orderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // The presenter has to be set here before the activity's initPresenter reads the field.
    instance.orderDetailPresenter = orderDetailPresenterProvider.get();
  }
}
