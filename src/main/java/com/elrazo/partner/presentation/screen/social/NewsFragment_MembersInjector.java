/*
 * Dagger members injector for NewsFragment. It sets only the preferences member, handing the
 * stored provider to BaseFragment_MembersInjector.
 */
package com.elrazo.partner.presentation.screen.social;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<Preferences> preferencesProvider;

  public NewsFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<Preferences> preferencesProvider) {
    return new NewsFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // NewsFragment declares no injected fields of its own, so the base class's preferences member
    // is the only one set here.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
  }
}
