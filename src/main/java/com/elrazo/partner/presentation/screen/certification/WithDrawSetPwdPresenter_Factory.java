/*
 * Builds the presenter for the dependency graph. get constructs a new WithDrawSetPwdPresenter from
 * the interactor and preferences providers, then runs the members injector over it before
 * returning it. create is a static shortcut to the constructor. All three dependencies are held in
 * final fields that are set once.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SalesManInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithDrawSetPwdPresenter_Factory implements Factory<WithDrawSetPwdPresenter> {
  private final MembersInjector<WithDrawSetPwdPresenter>
      withDrawSetPwdPresenterMembersInjector;

  private final Provider<SalesManInteractor> salesManInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public WithDrawSetPwdPresenter_Factory(
      MembersInjector<WithDrawSetPwdPresenter> withDrawSetPwdPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // Every argument is expected to be non-null, but these asserts check that only when Java
    // assertions are enabled.
    assert withDrawSetPwdPresenterMembersInjector != null;
    this.withDrawSetPwdPresenterMembersInjector = withDrawSetPwdPresenterMembersInjector;
    assert salesManInteractorProvider != null;
    this.salesManInteractorProvider = salesManInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WithDrawSetPwdPresenter get() {
    // The constructor dependencies are supplied first and field injection runs second on the
    // finished object. Each call to get builds a fresh instance and asks both providers again.
    return MembersInjectors.injectMembers(
        withDrawSetPwdPresenterMembersInjector,
        new WithDrawSetPwdPresenter(salesManInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<WithDrawSetPwdPresenter> create(
      MembersInjector<WithDrawSetPwdPresenter> withDrawSetPwdPresenterMembersInjector,
      Provider<SalesManInteractor> salesManInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new WithDrawSetPwdPresenter_Factory(
        withDrawSetPwdPresenterMembersInjector,
        salesManInteractorProvider,
        preferencesProvider);
  }
}
