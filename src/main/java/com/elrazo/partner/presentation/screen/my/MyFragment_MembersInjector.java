/*
 * Fills MyFragment's injected fields from two providers. injectMembers rejects null, passes the
 * preferences provider to BaseFragment_MembersInjector for the base class field, then calls get()
 * to set this class's myPresenter and preferences. The static inject methods set one field each
 * for callers that inject field by field.
 */
package com.elrazo.partner.presentation.screen.my;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyPresenter> myPresenterProvider;

  public MyFragment_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<MyPresenter> myPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myPresenterProvider != null;
    this.myPresenterProvider = myPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(
      Provider<Preferences> preferencesProvider, Provider<MyPresenter> myPresenterProvider) {
    return new MyFragment_MembersInjector(preferencesProvider, myPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.myPresenter = myPresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectMyPresenter(
      MyFragment instance, Provider<MyPresenter> myPresenterProvider) {
    instance.myPresenter = myPresenterProvider.get();
  }

  public static void injectPreferences(
      MyFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
