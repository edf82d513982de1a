/*
 * Builds OldPayPwdPresenter instances for Dagger. Each get() call takes values from the two
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object, so field injection happens after construction. The static create method puts the
 * injector and both providers together into one factory.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OldPayPwdPresenter_Factory implements Factory<OldPayPwdPresenter> {
  private final MembersInjector<OldPayPwdPresenter> oldPayPwdPresenterMembersInjector;
  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public OldPayPwdPresenter_Factory(
      MembersInjector<OldPayPwdPresenter> oldPayPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    // These asserts check for null only when Java assertions are enabled. Otherwise a null
    // provider only shows up later, inside get().
    assert oldPayPwdPresenterMembersInjector != null;
    this.oldPayPwdPresenterMembersInjector = oldPayPwdPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public OldPayPwdPresenter get() {
    // injectMembers returns the instance it was given, so the caller receives the presenter after
    // both constructor and field injection.
    return MembersInjectors.injectMembers(
        oldPayPwdPresenterMembersInjector,
        new OldPayPwdPresenter(preferencesProvider.get(),homeInteractorProvider.get()));
  }

  public static Factory<OldPayPwdPresenter> create(
      MembersInjector<OldPayPwdPresenter> oldPayPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new OldPayPwdPresenter_Factory(oldPayPwdPresenterMembersInjector, preferencesProvider,homeInteractorProvider);
  }
}
