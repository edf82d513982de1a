/*
 * Builds follow presenters on demand. get takes a HomeInteractor from its provider and constructs
 * the presenter with it. It then runs the new object through a members injector before returning
 * it. Each get call constructs a new presenter.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFollowPresenter_Factory implements Factory<MyFollowPresenter> {
  private final MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public MyFollowPresenter_Factory(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider) {
    assert myFollowPresenterMembersInjector != null;
    this.myFollowPresenterMembersInjector = myFollowPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public MyFollowPresenter get() {
    // Constructor injection comes first, then member injection on the finished object.
    // MembersInjectors.injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        myFollowPresenterMembersInjector, new MyFollowPresenter(homeInteractorProvider.get()));
  }

  public static Factory<MyFollowPresenter> create(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new MyFollowPresenter_Factory(myFollowPresenterMembersInjector, homeInteractorProvider);
  }
}
