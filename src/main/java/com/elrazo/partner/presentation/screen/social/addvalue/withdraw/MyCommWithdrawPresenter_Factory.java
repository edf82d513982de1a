/*
 * Builds MyCommWithdrawPresenter instances for the dependency graph. get calls the two-argument
 * constructor with fresh values from both providers, then runs the members injector on the new
 * object. Constructor injection therefore comes before any field or method injection. create is a
 * static wrapper around the constructor.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.withdraw;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCommWithdrawPresenter_Factory implements Factory<MyCommWithdrawPresenter> {
  /**
   * Applied to every presenter that get creates, after construction.
   */
  private final MembersInjector<MyCommWithdrawPresenter> myCommWithdrawPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public MyCommWithdrawPresenter_Factory(
      MembersInjector<MyCommWithdrawPresenter> myCommWithdrawPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    // These asserts run only when assertions are enabled; a null provider otherwise fails once get
    // is called.
    assert myCommWithdrawPresenterMembersInjector != null;
    this.myCommWithdrawPresenterMembersInjector = myCommWithdrawPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public MyCommWithdrawPresenter get() {
    // Each get call yields a new presenter. Whether instances are shared depends on how the
    // component wraps this factory.
    return MembersInjectors.injectMembers(
        myCommWithdrawPresenterMembersInjector, new MyCommWithdrawPresenter(preferencesProvider.get(), homeInteractorProvider.get()));
  }

  public static Factory<MyCommWithdrawPresenter> create(
      MembersInjector<MyCommWithdrawPresenter> myCommWithdrawPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new MyCommWithdrawPresenter_Factory(myCommWithdrawPresenterMembersInjector, preferencesProvider, homeInteractorProvider);
  }
}
