/*
 * Dagger member injector for NewEnsureOrderActivity: it sets the inherited preferences field and
 * the enSureOrderPresenter field, each from its own provider.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.my.order.EnSureOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewEnsureOrderActivity_MembersInjector implements MembersInjector<NewEnsureOrderActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<EnSureOrderPresenter> enSureOrderPresenterProvider;

  public NewEnsureOrderActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<EnSureOrderPresenter> enSureOrderPresenterProvider) {
    // The asserts only act when assertions are enabled; without them a null provider is kept and
    // fails when injectMembers calls get on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert enSureOrderPresenterProvider != null;
    this.enSureOrderPresenterProvider = enSureOrderPresenterProvider;
  }

  public static MembersInjector<NewEnsureOrderActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<EnSureOrderPresenter> enSureOrderPresenterProvider) {
    return new NewEnsureOrderActivity_MembersInjector(preferencesProvider, enSureOrderPresenterProvider);
  }

  @Override
  public void injectMembers(NewEnsureOrderActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // The activity's initPresenter returns this field, so injection has to happen before the
    // presenter is requested.
    instance.enSureOrderPresenter = enSureOrderPresenterProvider.get();
  }
}
