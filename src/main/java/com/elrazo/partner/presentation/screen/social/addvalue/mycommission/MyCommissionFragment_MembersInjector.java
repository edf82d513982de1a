/*
 * Injects a MyCommissionFragment. The preferences field goes through
 * BaseFragment_MembersInjector.injectPreferences, which receives the provider itself. The
 * presenter field is assigned here from its own provider.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommissionFragment_MembersInjector implements MembersInjector<MyCommissionFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyCommissionPresenter> myCommissionPresenterProvider;

  public MyCommissionFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommissionPresenter> myCommissionPresenterProvider) {
    // Asserts are active only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException during injection.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myCommissionPresenterProvider != null;
    this.myCommissionPresenterProvider = myCommissionPresenterProvider;
  }

  public static MembersInjector<MyCommissionFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyCommissionPresenter> myCommissionPresenterProvider) {
    return new MyCommissionFragment_MembersInjector(preferencesProvider, myCommissionPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommissionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object, not a value, is handed over, so the base helper decides when get is
    // called.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    // The presenter is set after the base field, with a new provider call on each injection.
    instance.myCommissionPresenter = myCommissionPresenterProvider.get();
  }
}
