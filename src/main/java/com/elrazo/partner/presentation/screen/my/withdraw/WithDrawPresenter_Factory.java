/*
 * Builds WithDrawPresenter instances for dependency injection. get constructs a presenter from the
 * HomeInteractor and Preferences providers, runs the members injector over it, and returns it. The
 * static create method only calls the constructor, and the asserts check the arguments only when
 * assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawPresenter_Factory implements Factory<WithDrawPresenter> {
  private final MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public WithDrawPresenter_Factory(MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector, Provider<HomeInteractor> homeInteractorProvider, Provider<Preferences> preferencesProvider) {
    assert withDrawPresenterMembersInjector != null;
    this.withDrawPresenterMembersInjector = withDrawPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WithDrawPresenter get() {
    // Each get call constructs a new WithDrawPresenter. The members injector runs after the
    // constructor, so the constructor's assignments are already in place when it runs.
    return MembersInjectors.injectMembers(withDrawPresenterMembersInjector, new WithDrawPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<WithDrawPresenter> create(MembersInjector<WithDrawPresenter> withDrawPresenterMembersInjector, Provider<HomeInteractor> homeInteractorProvider, Provider<Preferences> preferencesProvider) {
    return new WithDrawPresenter_Factory(withDrawPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
