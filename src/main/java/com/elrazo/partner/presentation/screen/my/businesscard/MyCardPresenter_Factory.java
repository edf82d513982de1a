/*
 * Dagger factory for MyCardPresenter. Each get call builds a new presenter from a Preferences and
 * a SettingInteractor taken from their providers, then applies the presenter's members injector
 * with MembersInjectors.injectMembers before returning it. create is the static entry point over
 * the constructor.
 */
package com.elrazo.partner.presentation.screen.my.businesscard;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.SettingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCardPresenter_Factory implements Factory<MyCardPresenter> {
  private final MembersInjector<MyCardPresenter> myCardPresenterMembersInjector;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<SettingInteractor> settingInteractorProvider;

  public MyCardPresenter_Factory(
      MembersInjector<MyCardPresenter> myCardPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SettingInteractor> settingInteractorProvider) {
    // These asserts check the injector and both providers only when assertions are enabled;
    // otherwise a null value fails on the first get call.
    assert myCardPresenterMembersInjector != null;
    this.myCardPresenterMembersInjector = myCardPresenterMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert settingInteractorProvider != null;
    this.settingInteractorProvider = settingInteractorProvider;
  }

  @Override
  public MyCardPresenter get() {
    // The constructor takes the preferences first and the interactor second, matching the order in
    // which the providers are fetched here.
    return MembersInjectors.injectMembers(
        myCardPresenterMembersInjector, new MyCardPresenter(preferencesProvider.get(), settingInteractorProvider.get()));
  }

  public static Factory<MyCardPresenter> create(
      MembersInjector<MyCardPresenter> myCardPresenterMembersInjector,
      Provider<Preferences> preferencesProvider,
      Provider<SettingInteractor> settingInteractorProvider) {
    return new MyCardPresenter_Factory(myCardPresenterMembersInjector, preferencesProvider, settingInteractorProvider);
  }
}
