/*
 * Injects the activity's two dependencies. It stores one provider for the preferences and one for
 * the presenter, and injectMembers assigns a freshly obtained value from each to the matching
 * field.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientManagerActivity_MembersInjector implements MembersInjector<ClientManagerActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<ClientManagerPresenter> presenterProvider;

  public ClientManagerActivity_MembersInjector(
      Provider<Preferences> preferencesProvider, Provider<ClientManagerPresenter> presenterProvider) {  
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClientManagerActivity> create(
      Provider<Preferences> preferencesProvider, Provider<ClientManagerPresenter> presenterProvider) {  
      return new ClientManagerActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClientManagerActivity instance) {  
    // A null activity fails right away, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
