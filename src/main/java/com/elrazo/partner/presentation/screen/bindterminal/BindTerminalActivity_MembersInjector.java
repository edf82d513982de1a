/*
 * Fills a BindTerminalActivity's preferences and bindTerminalPresenter fields from two providers.
 * The constructor and create only store the providers. injectMembers rejects a null instance, then
 * calls each provider's get once per injection, so the provider's own scoping decides whether
 * objects are shared. injectBindTerminalPresenter sets only the presenter field and skips the null
 * check.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTerminalActivity_MembersInjector implements MembersInjector<BindTerminalActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<BindTerminalPresenter> bindTerminalPresenterProvider;

  public BindTerminalActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<BindTerminalPresenter> bindTerminalPresenterProvider) {  
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored and fails later, at the first get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bindTerminalPresenterProvider != null;
    this.bindTerminalPresenterProvider = bindTerminalPresenterProvider;
  }

  public static MembersInjector<BindTerminalActivity> create(Provider<Preferences> preferencesProvider, Provider<BindTerminalPresenter> bindTerminalPresenterProvider) {  
      return new BindTerminalActivity_MembersInjector(preferencesProvider, bindTerminalPresenterProvider);
  }

  @Override
  public void injectMembers(BindTerminalActivity instance) {  
    // Fails fast with a clear message instead of a field-access NullPointerException on the next
    // line.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.preferences = preferencesProvider.get();
    instance.bindTerminalPresenter = bindTerminalPresenterProvider.get();
  }

  public static void injectBindTerminalPresenter(BindTerminalActivity instance, Provider<BindTerminalPresenter> bindTerminalPresenterProvider) {  
    instance.bindTerminalPresenter = bindTerminalPresenterProvider.get();
  }
}
