/*
 * Dagger member injector for MessageFragment: it holds providers for the preferences and the
 * presenter and writes one value from each into the fragment. The inherited preferences field is
 * set through BaseFragment_MembersInjector and the presenter field is set directly. The
 * constructor's asserts only act when assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.message;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector
    implements MembersInjector<MessageFragment> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<MessagePresenter> messagePresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert messagePresenterProvider != null;
    this.messagePresenterProvider = messagePresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    return new MessageFragment_MembersInjector(preferencesProvider, messagePresenterProvider);
  }

  /**
   * Null input fails fast. The base class's preferences are injected before the fragment's own
   * presenter field, and each provider is asked anew on every call.
   */
  @Override
  public void injectMembers(MessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
    instance.messagePresenter = messagePresenterProvider.get();
  }

  public static void injectMessagePresenter(
      MessageFragment instance, Provider<MessagePresenter> messagePresenterProvider) {
    instance.messagePresenter = messagePresenterProvider.get();
  }
}
