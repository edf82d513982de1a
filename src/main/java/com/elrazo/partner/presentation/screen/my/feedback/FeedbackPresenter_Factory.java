/*
 * Creates FeedbackPresenter instances for the injector. On each call, get builds a new presenter
 * from the HomeInteractor and Preferences providers and then runs the members injector on it. As a
 * result, field injection happens after the constructor has run. create is a static shortcut to
 * the constructor.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts take effect only when assertions are enabled at runtime.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // injectMembers applies field injection and returns the same presenter, so one get call yields
    // a fully injected instance.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
