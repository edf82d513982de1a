/*
 * Fills a WithDrawActivity's preferences and withDrawPresenter fields from the two providers given
 * at construction. injectMembers sets both fields and throws NullPointerException for a null
 * instance. The static injectWithDrawPresenter sets only the presenter, from a provider passed on
 * each call.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<WithDrawPresenter> withDrawPresenterProvider;

  public WithDrawActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<WithDrawPresenter> withDrawPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers call.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert withDrawPresenterProvider != null;
    this.withDrawPresenterProvider = withDrawPresenterProvider;
  }

  public static MembersInjector<WithDrawActivity> create(Provider<Preferences> preferencesProvider, Provider<WithDrawPresenter> withDrawPresenterProvider) {
    return new WithDrawActivity_MembersInjector(preferencesProvider, withDrawPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // Each injection asks the provider again, so whether the activity gets a shared or a new
    // presenter depends on that provider.
    instance.withDrawPresenter = withDrawPresenterProvider.get();
  }

  public static void injectWithDrawPresenter(WithDrawActivity instance, Provider<WithDrawPresenter> withDrawPresenterProvider) {
    instance.withDrawPresenter = withDrawPresenterProvider.get();
  }
}
