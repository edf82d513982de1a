/*
 * Dagger member injector for MessageActivity: it keeps providers for the preferences and the
 * presenter, and injectMembers pulls one value from each and writes it into the activity's fields.
 * The constructor's asserts check the providers only when assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.message;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<MessagePresenter> messagePresenterProvider;

  public MessageActivity_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert messagePresenterProvider != null;
    this.messagePresenterProvider = messagePresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    return new MessageActivity_MembersInjector(preferencesProvider, messagePresenterProvider);
  }

  /**
   * A null activity fails fast with a NullPointerException. Each call takes values from the
   * providers anew, and they return shared or new objects as their binding decides.
   */
  @Override
  public void injectMembers(MessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.messagePresenter = messagePresenterProvider.get();
  }

  public static void injectMessagePresenter(
      MessageActivity instance, Provider<MessagePresenter> messagePresenterProvider) {
    instance.messagePresenter = messagePresenterProvider.get();
  }
}
