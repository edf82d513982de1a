/*
 * Dagger members injector for BusItemFragment. injectMembers throws NullPointerException for a
 * null instance. It then runs BaseFragment_MembersInjector.injectPreferences with the same
 * provider, and after that assigns the fragment's own preferences field from that provider. The
 * static injectPreferences sets only the fragment's field, for callers that inject just that one
 * member.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusItemFragment_MembersInjector implements MembersInjector<BusItemFragment> {
  private final Provider<Preferences> preferencesProvider;

  public BusItemFragment_MembersInjector(Provider<Preferences> preferencesProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BusItemFragment> create(Provider<Preferences> preferencesProvider) {  
      return new BusItemFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BusItemFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
      instance.preferences = preferencesProvider.get();
  }
  
  public static void injectPreferences(BusItemFragment instance, Provider<Preferences> preferencesProvider) {  
    instance.preferences = preferencesProvider.get();
  }
}
