/*
 * Dagger factory that builds a new ChangePwdPresenter on each get(). It pulls a HomeInteractor and
 * Preferences from their providers and passes them to the injecting constructor. It then runs the
 * members injector on the new instance before returning it. The static create() only forwards its
 * three arguments to the constructor.
 */
package com.elrazo.partner.presentation.screen.changeloginpwd;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePwdPresenter_Factory implements Factory<ChangePwdPresenter> {
  private final MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangePwdPresenter_Factory(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // here and fails later inside get().
    assert changePwdPresenterMembersInjector != null;
    this.changePwdPresenterMembersInjector = changePwdPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChangePwdPresenter get() {
    // The arguments follow the constructor's order, interactor first and preferences second. Both
    // providers are asked again on every call.
    return MembersInjectors.injectMembers(
        changePwdPresenterMembersInjector, new ChangePwdPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ChangePwdPresenter> create(
      MembersInjector<ChangePwdPresenter> changePwdPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangePwdPresenter_Factory(changePwdPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
