/*
 * Dagger members injector for InComeLevelActivity. It assigns the preferences and
 * inComeLevelPresenter fields from their providers after rejecting a null activity with
 * NullPointerException.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InComeLevelActivity_MembersInjector implements MembersInjector<InComeLevelActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<InComeLevelPresenter> inComeLevelPresenterProvider;

  public InComeLevelActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<InComeLevelPresenter> inComeLevelPresenterProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider stays stored until
    // injectMembers calls get() on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert inComeLevelPresenterProvider != null;
    this.inComeLevelPresenterProvider = inComeLevelPresenterProvider;
  }

  public static MembersInjector<InComeLevelActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<InComeLevelPresenter> inComeLevelPresenterProvider) {
    return new InComeLevelActivity_MembersInjector(preferencesProvider, inComeLevelPresenterProvider);
  }

  @Override
  public void injectMembers(InComeLevelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.inComeLevelPresenter = inComeLevelPresenterProvider.get();
  }
}
