/*
 * Creates CaseBankListPresenter objects for injection. get pulls an InNetInteractor and a
 * Preferences from their providers and constructs the presenter with them. It then applies the
 * members injector and returns the result. Each get call builds a new presenter, and create is the
 * static way to build the factory from its three collaborators.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CaseBankListPresenter_Factory implements Factory<CaseBankListPresenter> {
  private final MembersInjector<CaseBankListPresenter> caseBankListPresenterMembersInjector;

  private final Provider<InNetInteractor> inNetInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public CaseBankListPresenter_Factory(
      MembersInjector<CaseBankListPresenter> caseBankListPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // The null checks use assert, so they take effect only with assertions enabled; otherwise a
    // null argument fails only when get first uses it.
    assert caseBankListPresenterMembersInjector != null;
    this.caseBankListPresenterMembersInjector = caseBankListPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CaseBankListPresenter get() {
    return MembersInjectors.injectMembers(
        caseBankListPresenterMembersInjector,
        new CaseBankListPresenter(inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<CaseBankListPresenter> create(
      MembersInjector<CaseBankListPresenter> caseBankListPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new CaseBankListPresenter_Factory(
        caseBankListPresenterMembersInjector, inNetInteractorProvider, preferencesProvider);
  }
}
