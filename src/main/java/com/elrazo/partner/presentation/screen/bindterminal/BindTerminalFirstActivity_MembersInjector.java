/*
 * Fills a BindTerminalFirstActivity's preferences and bindTerminalFirstPresenter fields from two
 * providers. The constructor and create only store the providers. injectMembers rejects a null
 * instance, then calls each provider's get once for its field. injectBindTerminalFirstPresenter
 * sets only the presenter field, with no null check on the instance.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTerminalFirstActivity_MembersInjector implements MembersInjector<BindTerminalFirstActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<BindTerminalFirstPresenter> bindTerminalFirstPresenterProvider;

  public BindTerminalFirstActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<BindTerminalFirstPresenter> bindTerminalFirstPresenterProvider) {  
    // These asserts have effect only when assertions are enabled; otherwise a null provider fails
    // at its first get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bindTerminalFirstPresenterProvider != null;
    this.bindTerminalFirstPresenterProvider = bindTerminalFirstPresenterProvider;
  }

  public static MembersInjector<BindTerminalFirstActivity> create(Provider<Preferences> preferencesProvider, Provider<BindTerminalFirstPresenter> bindTerminalFirstPresenterProvider) {  
      return new BindTerminalFirstActivity_MembersInjector(preferencesProvider, bindTerminalFirstPresenterProvider);
  }

  @Override
  public void injectMembers(BindTerminalFirstActivity instance) {  
    // Turns a null target into an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.preferences = preferencesProvider.get();
    instance.bindTerminalFirstPresenter = bindTerminalFirstPresenterProvider.get();
  }

  public static void injectBindTerminalFirstPresenter(BindTerminalFirstActivity instance, Provider<BindTerminalFirstPresenter> bindTerminalFirstPresenterProvider) {  
    instance.bindTerminalFirstPresenter = bindTerminalFirstPresenterProvider.get();
  }
}
