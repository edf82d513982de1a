/*
 * Fills a profile activity's injectable fields from two providers: the preferences store and the
 * profile presenter. The constructor and create only keep the providers. injectMembers asks each
 * provider for a value on every call and writes both fields. injectPersonInfoPresenter sets only
 * the presenter.
 */
package com.elrazo.partner.presentation.screen.my.info;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector
    implements MembersInjector<PersonInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersonInfoPresenter> personInfoPresenterProvider;

  public PersonInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<PersonInfoPresenter> personInfoPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, on
    // get.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert personInfoPresenterProvider != null;
    this.personInfoPresenterProvider = personInfoPresenterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PersonInfoPresenter> personInfoPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(
        preferencesProvider, personInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    // A null target is rejected at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.personInfoPresenter = personInfoPresenterProvider.get();
  }

  /**
   * Leaves preferences untouched and pulls one value from the presenter provider.
   */
  public static void injectPersonInfoPresenter(
      PersonInfoActivity instance, Provider<PersonInfoPresenter> personInfoPresenterProvider) {
    instance.personInfoPresenter = personInfoPresenterProvider.get();
  }
}
