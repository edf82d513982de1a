/*
 * Fills the two injected fields of an InNetBindTerminalActivity from providers held since
 * construction. Callers get an instance through create or the constructor and call injectMembers
 * once per activity; the static helper sets only the presenter field, from a provider passed in.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.bind;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InNetBindTerminalActivity_MembersInjector implements MembersInjector<InNetBindTerminalActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<InNetBindTerminalPresenter> inNetBindTerminalPresenterProvider;

  /**
   * Each provider is checked with assert, which only runs when JVM assertions are enabled;
   * otherwise a null provider is stored and fails later, at injection time.
   */
  public InNetBindTerminalActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InNetBindTerminalPresenter> inNetBindTerminalPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inNetBindTerminalPresenterProvider != null;
    this.inNetBindTerminalPresenterProvider = inNetBindTerminalPresenterProvider;
  }

  public static MembersInjector<InNetBindTerminalActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<InNetBindTerminalPresenter> inNetBindTerminalPresenterProvider) {
    return new InNetBindTerminalActivity_MembersInjector(
        preferencesProvider, inNetBindTerminalPresenterProvider);
  }

  @Override
  public void injectMembers(InNetBindTerminalActivity instance) {
    // A null activity is rejected up front, so the error names the cause rather than surfacing as
    // a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers afresh, so whether two activities share a Preferences or
    // presenter depends on how those providers scope them.
    instance.preferences = preferencesProvider.get();
    instance.inNetBindTerminalPresenter = inNetBindTerminalPresenterProvider.get();
  }

  public static void injectInNetBindTerminalPresenter(
      InNetBindTerminalActivity instance,
      Provider<InNetBindTerminalPresenter> inNetBindTerminalPresenterProvider) {
    instance.inNetBindTerminalPresenter = inNetBindTerminalPresenterProvider.get();
  }
}
