/*
 * Dagger factory that builds InputBaseInfoPresenter. Each get() constructs a new presenter from
 * the current values of the interactor and preferences providers, then runs the members injector
 * on that instance before returning it.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InputBaseInfoInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * It holds three dependencies, all final and set only in the constructor.
 */
public final class InputBaseInfoPresenter_Factory implements Factory<InputBaseInfoPresenter> {
  private final MembersInjector<InputBaseInfoPresenter> inputBaseInfoPresenterMembersInjector;
  private final Provider<InputBaseInfoInteractor> inputBaseInfoInteractorProvider;
  private final Provider<Preferences> preferencesProvider;

  public InputBaseInfoPresenter_Factory(
      MembersInjector<InputBaseInfoPresenter> inputBaseInfoPresenterMembersInjector,
      Provider<InputBaseInfoInteractor> inputBaseInfoInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled.
    assert inputBaseInfoPresenterMembersInjector != null;
    this.inputBaseInfoPresenterMembersInjector = inputBaseInfoPresenterMembersInjector;
    assert inputBaseInfoInteractorProvider != null;
    this.inputBaseInfoInteractorProvider = inputBaseInfoInteractorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InputBaseInfoPresenter get() {
    // The constructor receives the interactor and preferences first; member injection then runs on
    // the finished instance, which is what get() returns.
    return MembersInjectors.injectMembers(
        inputBaseInfoPresenterMembersInjector,
        new InputBaseInfoPresenter(inputBaseInfoInteractorProvider.get(), preferencesProvider.get()));
  }

  /**
   * Static creation method that returns the factory typed as its Factory interface.
   */
  public static Factory<InputBaseInfoPresenter> create(
      MembersInjector<InputBaseInfoPresenter> inputBaseInfoPresenterMembersInjector,
      Provider<InputBaseInfoInteractor> inputBaseInfoInteractorProvider,
      Provider<Preferences> preferencesProvider) {
    return new InputBaseInfoPresenter_Factory(inputBaseInfoPresenterMembersInjector, inputBaseInfoInteractorProvider, preferencesProvider);
  }
}
