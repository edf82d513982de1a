/*
 * Fills the injectable fields of an InComeFragment. The base fragment's preferences go through
 * BaseFragment_MembersInjector, then the fragment's own inComePresenter and preferences are set
 * from their providers. The static inject methods each set one field and can be called on their
 * own.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InComeFragment_MembersInjector implements MembersInjector<InComeFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<InComePresenter> inComePresenterProvider;

  public InComeFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InComePresenter> inComePresenterProvider) {
    // These checks are assertions and only run when assertions are enabled. Without them, a null
    // provider fails later, inside injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inComePresenterProvider != null;
    this.inComePresenterProvider = inComePresenterProvider;
  }

  public static MembersInjector<InComeFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<InComePresenter> inComePresenterProvider) {
    return new InComeFragment_MembersInjector(preferencesProvider, inComePresenterProvider);
  }

  @Override
  public void injectMembers(InComeFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, then this class's fields are set. The preferences provider
    // is handed to the base injector and queried again below. The two assignments get the same
    // object only if the provider returns a shared instance.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.inComePresenter = inComePresenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static void injectInComePresenter(
      InComeFragment instance, Provider<InComePresenter> inComePresenterProvider) {
    instance.inComePresenter = inComePresenterProvider.get();
  }

  public static void injectPreferences(
      InComeFragment instance, Provider<Preferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
