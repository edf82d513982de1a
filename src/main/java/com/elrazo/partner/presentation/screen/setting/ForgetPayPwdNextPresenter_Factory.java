/*
 * Dagger factory that builds a ForgetPayPwdNextPresenter with constructor injection from the
 * Preferences and HomeInteractor providers, and then runs the members injector on the new object.
 * create only wraps its three arguments. Each get call asks both providers again and builds a new
 * presenter, so any sharing depends on how those providers are scoped.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPayPwdNextPresenter_Factory implements Factory<ForgetPayPwdNextPresenter> {
  private final MembersInjector<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public ForgetPayPwdNextPresenter_Factory(
      MembersInjector<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and shows up only later, in get.
    assert forgetPayPwdNextPresenterMembersInjector != null;
    this.forgetPayPwdNextPresenterMembersInjector = forgetPayPwdNextPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public ForgetPayPwdNextPresenter get() {
    // Constructor arguments come first and field injection comes second, so the presenter's
    // constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        forgetPayPwdNextPresenterMembersInjector, new ForgetPayPwdNextPresenter(preferencesProvider.get(), homeInteractorProvider.get()));
  }

  public static Factory<ForgetPayPwdNextPresenter> create(
      MembersInjector<ForgetPayPwdNextPresenter> forgetPayPwdNextPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new ForgetPayPwdNextPresenter_Factory(forgetPayPwdNextPresenterMembersInjector, preferencesProvider, homeInteractorProvider);
  }
}
