/*
 * Builds BusinessUpLoadQualifyPresenter instances for dependency injection. The constructor stores
 * a members injector and two providers. Each get() call asks the providers for an InNetInteractor
 * and a Preferences and passes them to the presenter's constructor. It then runs the members
 * injector on the new object and returns it. create is a static shortcut to the constructor.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BusinessUpLoadQualifyPresenter_Factory implements Factory<BusinessUpLoadQualifyPresenter> {
  private final MembersInjector<BusinessUpLoadQualifyPresenter> businessUpLoadQualifyPresenterMembersInjector;
  private final Provider<InNetInteractor> inNetInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public BusinessUpLoadQualifyPresenter_Factory(
      MembersInjector<BusinessUpLoadQualifyPresenter> businessUpLoadQualifyPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, on the first get().
    assert businessUpLoadQualifyPresenterMembersInjector != null;
    this.businessUpLoadQualifyPresenterMembersInjector = businessUpLoadQualifyPresenterMembersInjector;
    assert inNetInteractorProvider != null;
    this.inNetInteractorProvider = inNetInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BusinessUpLoadQualifyPresenter get() {
    // Nothing is cached here: every call builds a new presenter, querying the interactor provider
    // before the preferences provider.
    return MembersInjectors.injectMembers(
        businessUpLoadQualifyPresenterMembersInjector,
        new BusinessUpLoadQualifyPresenter(
            inNetInteractorProvider.get(), preferencesProvider.get()));
  }

  public static Factory<BusinessUpLoadQualifyPresenter> create(
      MembersInjector<BusinessUpLoadQualifyPresenter> businessUpLoadQualifyPresenterMembersInjector,
      Provider<InNetInteractor> inNetInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new BusinessUpLoadQualifyPresenter_Factory(
        businessUpLoadQualifyPresenterMembersInjector,
        inNetInteractorProvider,
        preferencesProvider);
  }
}
