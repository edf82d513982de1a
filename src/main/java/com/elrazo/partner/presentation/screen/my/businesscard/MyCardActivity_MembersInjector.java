/*
 * Dagger members injector for MyCardActivity. injectMembers fills the preferences field and the
 * myCardPresenter field from their two providers, and refuses a null activity with
 * NullPointerException. create is the static factory that wraps the constructor.
 */
package com.elrazo.partner.presentation.screen.my.businesscard;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCardActivity_MembersInjector implements MembersInjector<MyCardActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MyCardPresenter> myCardPresenterProvider;

  public MyCardActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MyCardPresenter> myCardPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert myCardPresenterProvider != null;
    this.myCardPresenterProvider = myCardPresenterProvider;
  }

  public static MembersInjector<MyCardActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<MyCardPresenter> myCardPresenterProvider) {
    return new MyCardActivity_MembersInjector(preferencesProvider, myCardPresenterProvider);
  }

  @Override
  public void injectMembers(MyCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // Each injection fetches a presenter from the provider, so the provider's scope decides
    // whether card screens share one presenter.
    instance.myCardPresenter = myCardPresenterProvider.get();
  }
}
