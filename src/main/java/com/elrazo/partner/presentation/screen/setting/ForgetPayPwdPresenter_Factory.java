/*
 * Dagger factory for ForgetPayPwdPresenter. get calls the constructor with fresh values from the
 * Preferences and HomeInteractor providers and then hands the new instance to the members
 * injector. The static create method only forwards its arguments to the constructor. The argument
 * order, Preferences then HomeInteractor, must match the presenter's constructor.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPayPwdPresenter_Factory implements Factory<ForgetPayPwdPresenter> {
  private final MembersInjector<ForgetPayPwdPresenter> forgetPayPwdPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public ForgetPayPwdPresenter_Factory(
      MembersInjector<ForgetPayPwdPresenter> forgetPayPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    // Checked only when the JVM runs with assertions on; without them a null provider is accepted
    // here and fails on the first get.
    assert forgetPayPwdPresenterMembersInjector != null;
    this.forgetPayPwdPresenterMembersInjector = forgetPayPwdPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public ForgetPayPwdPresenter get() {
    // Each call builds a new presenter; the injector then fills any injectable fields on it and
    // returns it.
    return MembersInjectors.injectMembers(
        forgetPayPwdPresenterMembersInjector, new ForgetPayPwdPresenter(preferencesProvider.get(), homeInteractorProvider.get()));
  }

  public static Factory<ForgetPayPwdPresenter> create(
      MembersInjector<ForgetPayPwdPresenter> forgetPayPwdPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new ForgetPayPwdPresenter_Factory(forgetPayPwdPresenterMembersInjector, preferencesProvider, homeInteractorProvider);
  }
}
