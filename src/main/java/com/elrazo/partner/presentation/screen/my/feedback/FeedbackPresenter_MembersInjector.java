/*
 * Performs field injection on a FeedbackPresenter by setting its homeInteractor from a provider.
 * injectMembers rejects null and overwrites any value the constructor already assigned.
 * injectHomeInteractor makes the same assignment without the null check.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<HomeInteractor> homeInteractorProvider;

  public FeedbackPresenter_MembersInjector(Provider<HomeInteractor> homeInteractorProvider) {
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<HomeInteractor> homeInteractorProvider) {
    return new FeedbackPresenter_MembersInjector(homeInteractorProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This replaces the interactor passed to the constructor with a value from this injector's
    // provider.
    instance.homeInteractor = homeInteractorProvider.get();
  }

  public static void injectHomeInteractor(FeedbackPresenter instance,
      Provider<HomeInteractor> homeInteractorProvider) {
    instance.homeInteractor = homeInteractorProvider.get();
  }
}
