/*
 * Creates ChangeSettleInfoPresenter instances for Dagger. get() calls the @Inject constructor with
 * the HomeInteractor and Preferences from its providers, then runs the members injector on the new
 * object before returning it. The static create() wraps the three dependencies in a factory for
 * the component to hold.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeSettleInfoPresenter_Factory implements Factory<ChangeSettleInfoPresenter> {
  private final MembersInjector<ChangeSettleInfoPresenter> changeSettleInfoPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The asserts check for nulls only when Java assertions are enabled.
   */
  public ChangeSettleInfoPresenter_Factory(
      MembersInjector<ChangeSettleInfoPresenter> changeSettleInfoPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert changeSettleInfoPresenterMembersInjector != null;
    this.changeSettleInfoPresenterMembersInjector = changeSettleInfoPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChangeSettleInfoPresenter get() {
    // A fresh presenter is built on every call. The members injector runs after construction, so
    // injected fields are set only once the constructor has finished.
    return MembersInjectors.injectMembers(
        changeSettleInfoPresenterMembersInjector,
        new ChangeSettleInfoPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ChangeSettleInfoPresenter> create(
      MembersInjector<ChangeSettleInfoPresenter> changeSettleInfoPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangeSettleInfoPresenter_Factory(
        changeSettleInfoPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
