/*
 * Dagger member injector for NewMyOrderActivity; its only job is to set the activity's inherited
 * preferences field from a provider.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMyOrderActivity_MembersInjector implements MembersInjector<NewMyOrderActivity> {
  private final Provider<Preferences> preferencesProvider;

  public NewMyOrderActivity_MembersInjector(
      Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewMyOrderActivity> create(
      Provider<Preferences> preferencesProvider) {
    return new NewMyOrderActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NewMyOrderActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection call.
    instance.preferences = preferencesProvider.get();
  }
}
