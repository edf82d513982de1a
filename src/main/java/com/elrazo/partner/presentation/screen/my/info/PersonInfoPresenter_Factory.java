/*
 * Builds PersonInfoPresenter instances for dependency injection. get() reads a HomeInteractor and
 * a Preferences from the stored providers and constructs a new presenter with them. It then runs
 * the members injector on that presenter before returning it.
 */
package com.elrazo.partner.presentation.screen.my.info;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This class is a factory of {@link PersonInfoPresenter}.
 */
public final class PersonInfoPresenter_Factory implements Factory<PersonInfoPresenter> {
  private final MembersInjector<PersonInfoPresenter> personInfoPresenterMembersInjector;

  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<Preferences> preferencesProvider;

  public PersonInfoPresenter_Factory(
      MembersInjector<PersonInfoPresenter> personInfoPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails when get() calls it.
    assert personInfoPresenterMembersInjector != null;
    this.personInfoPresenterMembersInjector = personInfoPresenterMembersInjector;
    assert homeInteractorProvider != null;
    this.homeInteractorProvider = homeInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call yields a fresh presenter, and nothing is cached here.
   */
  @Override
  public PersonInfoPresenter get() {
    return MembersInjectors.injectMembers(
        personInfoPresenterMembersInjector,
        new PersonInfoPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<PersonInfoPresenter> create(
      MembersInjector<PersonInfoPresenter> personInfoPresenterMembersInjector,
      Provider<HomeInteractor> homeInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new PersonInfoPresenter_Factory(
        personInfoPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
  }
}
