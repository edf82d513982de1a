/*
 * Dagger member injector for LogisticsInfoActivity; it fills the inherited preferences field and
 * the logisticsInfoPresenter field from their providers.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsInfoActivity_MembersInjector implements MembersInjector<LogisticsInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<LogisticsInfoPresenter> logisticsInfoPresenterProvider;

  public LogisticsInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<LogisticsInfoPresenter> logisticsInfoPresenterProvider) {
    // assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert logisticsInfoPresenterProvider != null;
    this.logisticsInfoPresenterProvider = logisticsInfoPresenterProvider;
  }

  public static MembersInjector<LogisticsInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<LogisticsInfoPresenter> logisticsInfoPresenterProvider) {
    return new LogisticsInfoActivity_MembersInjector(preferencesProvider, logisticsInfoPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticsInfoActivity instance) {
    // Rejects a null activity with a NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // initPresenter returns this field, so it has to be set before the activity asks for its
    // presenter.
    instance.logisticsInfoPresenter = logisticsInfoPresenterProvider.get();
  }
}
