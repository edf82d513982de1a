/*
 * Dagger members injector for MyOrderFragment. injectMembers hands the preferences field to
 * BaseFragment_MembersInjector.injectPreferences and assigns a MyOrderPresenter from its provider.
 * A null fragment is refused with NullPointerException. create wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector implements MembersInjector<MyOrderFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyOrderPresenter> myOrderPresenterProvider;

  public MyOrderFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyOrderPresenter> myOrderPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myOrderPresenterProvider != null;
    this.myOrderPresenterProvider = myOrderPresenterProvider;
  }

  public static MembersInjector<MyOrderFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyOrderPresenter> myOrderPresenterProvider) {
    return new MyOrderFragment_MembersInjector(preferencesProvider, myOrderPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helper receives the provider itself rather than a value, so the preferences
    // fetch happens inside that helper.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.myOrderPresenter = myOrderPresenterProvider.get();
  }
}
