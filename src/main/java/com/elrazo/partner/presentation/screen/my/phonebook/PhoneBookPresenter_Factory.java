/*
 * Creates the phone book presenter for Dagger. get builds a new presenter on every call from the
 * current interactor and preferences providers, then passes it through the members injector before
 * returning it. create is a static wrapper around the constructor, and the asserts check the three
 * dependencies only when Java assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneBookPresenter_Factory implements Factory<PhoneBookPresenter> {
  private final MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public PhoneBookPresenter_Factory(
      MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    assert phoneBookPresenterMembersInjector != null;
    this.phoneBookPresenterMembersInjector = phoneBookPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Constructor injection runs first and member injection second, so member injection sees a fully
   * built presenter; nothing is cached, and each call returns a new instance.
   */
  @Override
  public PhoneBookPresenter get() {
    return MembersInjectors.injectMembers(
        phoneBookPresenterMembersInjector,
        new PhoneBookPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Returns a factory holding the three dependencies; no presenter is created until get is called.
   */
  public static Factory<PhoneBookPresenter> create(
      MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new PhoneBookPresenter_Factory(
        phoneBookPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
