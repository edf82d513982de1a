/*
 * Dagger members injector for GesturePwdActivity. injectMembers throws NullPointerException for a
 * null instance, then assigns the inherited preferences field from the provider. The constructor's
 * assert on the provider runs only when JVM assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.gesturepwd;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GesturePwdActivity_MembersInjector implements MembersInjector<GesturePwdActivity> {
  private final Provider<Preferences> preferencesProvider;

  public GesturePwdActivity_MembersInjector(Provider<Preferences> preferencesProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GesturePwdActivity> create(Provider<Preferences> preferencesProvider) {  
      return new GesturePwdActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(GesturePwdActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.preferences = preferencesProvider.get();
  }
}
