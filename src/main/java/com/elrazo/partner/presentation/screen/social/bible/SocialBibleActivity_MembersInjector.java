/*
 * Fills the preferences and presenter fields of a SocialBibleActivity from providers stored at
 * construction. create wraps the constructor, and injectMembers calls both providers each time.
 */
package com.elrazo.partner.presentation.screen.social.bible;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialBibleActivity_MembersInjector implements MembersInjector<SocialBibleActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SocialBiblePresenter> socialBiblePresenterProvider;

  public SocialBibleActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<SocialBiblePresenter> socialBiblePresenterProvider) {
    // Asserts apply only with assertions enabled; a null provider otherwise throws when
    // injectMembers calls get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert socialBiblePresenterProvider != null;
    this.socialBiblePresenterProvider = socialBiblePresenterProvider;
  }

  public static MembersInjector<SocialBibleActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<SocialBiblePresenter> socialBiblePresenterProvider) {
    return new SocialBibleActivity_MembersInjector(preferencesProvider, socialBiblePresenterProvider);
  }

  @Override
  public void injectMembers(SocialBibleActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The preferences field is set before the presenter field.
    instance.preferences = preferencesProvider.get();
    instance.socialBiblePresenter = socialBiblePresenterProvider.get();
  }
}
