/*
 * Builds a PartnerCountPresenter each time get is called. It pulls an interactor and preferences
 * from their providers, passes them to the constructor, and then runs the members injector on the
 * new object. Constructor arguments are therefore set before any field injection happens. create
 * is a static shortcut to the constructor with the same three arguments.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InComeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartnerCountPresenter_Factory implements Factory<PartnerCountPresenter> {
  private final MembersInjector<PartnerCountPresenter> partnerCountPresenterMembersInjector;

  private final Provider<InComeInteractor> inComeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public PartnerCountPresenter_Factory(
      MembersInjector<PartnerCountPresenter> partnerCountPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These null checks are Java assertions, so they only run when assertions are enabled.
    assert partnerCountPresenterMembersInjector != null;
    this.partnerCountPresenterMembersInjector = partnerCountPresenterMembersInjector;
    assert inComeInteractorProvider != null;
    this.inComeInteractorProvider = inComeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PartnerCountPresenter get() {
    // Returns a new presenter on every call, because this class keeps no instance of its own.
    return MembersInjectors.injectMembers(
        partnerCountPresenterMembersInjector,
        new PartnerCountPresenter(inComeInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<PartnerCountPresenter> create(
      MembersInjector<PartnerCountPresenter> partnerCountPresenterMembersInjector,
      Provider<InComeInteractor> inComeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new PartnerCountPresenter_Factory(
        partnerCountPresenterMembersInjector, inComeInteractorProvider, preferencesProvider);
  }
}
