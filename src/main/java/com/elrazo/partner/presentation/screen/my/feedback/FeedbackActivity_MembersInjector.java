/*
 * Fills the injectable fields of a FeedbackActivity from two providers: the preferences field and
 * the feedback presenter. injectMembers pulls a value from each provider on every call, so whether
 * instances are shared depends on how those providers are scoped. The static
 * injectFeedbackPresenter sets only the presenter field.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {

  private final Provider<Preferences> preferencesProvider;
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert feedbackPresenterProvider != null;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(preferencesProvider, feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // A null activity is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }

  public static void injectFeedbackPresenter(FeedbackActivity instance,
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    instance.feedbackPresenter = feedbackPresenterProvider.get();
  }
}
