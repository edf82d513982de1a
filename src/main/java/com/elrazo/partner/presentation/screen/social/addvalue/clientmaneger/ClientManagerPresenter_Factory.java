/*
 * Creates ClientManagerPresenter instances. get builds a new presenter from the current
 * preferences and interactor provider values and passes it through the members injector before
 * returning it.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SocialInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClientManagerPresenter_Factory implements Factory<ClientManagerPresenter> {
  private final MembersInjector<ClientManagerPresenter> clientManagerPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SocialInteractor> socialInteractorProvider;

  public ClientManagerPresenter_Factory(MembersInjector<ClientManagerPresenter> clientManagerPresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
    // Enforced only when Java assertions are enabled.
    assert clientManagerPresenterMembersInjector != null;
    this.clientManagerPresenterMembersInjector = clientManagerPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert socialInteractorProvider != null;
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public ClientManagerPresenter get() {
    // Each call obtains fresh provider values and builds a new presenter. The injector runs after
    // the constructor, so any members it sets are assigned once construction is complete.
    return MembersInjectors.injectMembers(clientManagerPresenterMembersInjector, new ClientManagerPresenter(preferencesProvider.get(), socialInteractorProvider.get()));
  }

  /**
   * Static entry point that simply forwards all three arguments to the constructor.
   */
  public static Factory<ClientManagerPresenter> create(MembersInjector<ClientManagerPresenter> clientManagerPresenterMembersInjector, Provider<Preferences> preferencesProvider, Provider<SocialInteractor> socialInteractorProvider) {
    return new ClientManagerPresenter_Factory(clientManagerPresenterMembersInjector, preferencesProvider, socialInteractorProvider);
  }
}
