/*
 * Fills the preferences field of a BaseActivity from a Provider. injectMembers asks the provider
 * for a fresh value on each call and rejects a null target with NullPointerException.
 */
package com.elrazo.partner.presentation.screen.base;

import com.elrazo.arch.BaseLoadingContract;
import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<V extends BaseLoadingContract.View, P extends BaseContract.Presenter<V>> implements MembersInjector<BaseActivity<V, P>> {
  private final Provider<Preferences> preferencesProvider;

  public BaseActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static <V extends BaseLoadingContract.View, P extends BaseContract.Presenter<V>> MembersInjector<BaseActivity<V, P>> create(Provider<Preferences> preferencesProvider) {
      return new BaseActivity_MembersInjector<V, P>(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity<V, P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value comes from the provider each time, so its scope decides whether activities share
    // one Preferences.
    instance.preferences = preferencesProvider.get();
  }
}
