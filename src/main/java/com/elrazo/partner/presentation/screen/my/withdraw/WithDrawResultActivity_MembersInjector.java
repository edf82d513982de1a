/*
 * Supplies the Preferences dependency to WithDrawResultActivity from a Provider, asked anew on
 * each injectMembers call; a null target is rejected with a NullPointerException.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawResultActivity_MembersInjector implements MembersInjector<WithDrawResultActivity> {
  private final Provider<Preferences> preferencesProvider;

  public WithDrawResultActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    // The assert is checked only when JVM assertions are enabled, so a null provider otherwise
    // shows up later as a failure in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WithDrawResultActivity> create(Provider<Preferences> preferencesProvider) {
    return new WithDrawResultActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(WithDrawResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
