/*
 * Builds CaseInNetWayPresenter instances for dependency injection. get asks the two providers for
 * a MerchantInteractor and a Preferences and passes them to the constructor. It then runs the
 * members injector on the new object and returns it. The static create method builds the factory
 * from its three collaborators, and each call to get yields a fresh presenter.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.MerchantInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaseInNetWayPresenter_Factory implements Factory<CaseInNetWayPresenter> {
  private final MembersInjector<CaseInNetWayPresenter> caseInNetWayPresenterMembersInjector;

  private final Provider<MerchantInteractor> merchantInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public CaseInNetWayPresenter_Factory(
      MembersInjector<CaseInNetWayPresenter> caseInNetWayPresenterMembersInjector,
      Provider<MerchantInteractor> merchantInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These null checks are assert statements, so they run only when the JVM has assertions
    // enabled; otherwise a null argument is stored and fails only when get later uses it.
    assert caseInNetWayPresenterMembersInjector != null;
    this.caseInNetWayPresenterMembersInjector = caseInNetWayPresenterMembersInjector;
    assert merchantInteractorProvider != null;
    this.merchantInteractorProvider = merchantInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CaseInNetWayPresenter get() {
    return MembersInjectors.injectMembers(
        caseInNetWayPresenterMembersInjector,
        new CaseInNetWayPresenter(merchantInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<CaseInNetWayPresenter> create(
      MembersInjector<CaseInNetWayPresenter> caseInNetWayPresenterMembersInjector,
      Provider<MerchantInteractor> merchantInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new CaseInNetWayPresenter_Factory(
        caseInNetWayPresenterMembersInjector, merchantInteractorProvider, preferencesProvider);
  }
}
