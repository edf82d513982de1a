/*
 * Dagger factory for MessagePresenter. get builds a new presenter from the current preferences and
 * interactor values, then runs the members injector on it before returning it. create is the
 * static entry point that wires the members injector and both providers. The constructor's asserts
 * check them only when assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.message;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<HomeInteractor> homeInteractorProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  /**
   * Each call returns a distinct presenter; whether callers share one depends on how the component
   * scopes this binding.
   */
  @Override
  public MessagePresenter get() {
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(preferencesProvider.get(), homeInteractorProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, preferencesProvider, homeInteractorProvider);
  }
}
