/*
 * Fills a PartnerCountActivity's injected fields from two providers, one for preferences and one
 * for the presenter. injectMembers reads both providers each time it runs, while
 * injectPartnerCountPresenter sets only the presenter.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerCountActivity_MembersInjector
    implements MembersInjector<PartnerCountActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PartnerCountPresenter> partnerCountPresenterProvider;

  public PartnerCountActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<PartnerCountPresenter> partnerCountPresenterProvider) {
    // Java assertions run only when enabled, so otherwise a null provider shows up only when
    // injectMembers calls it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert partnerCountPresenterProvider != null;
    this.partnerCountPresenterProvider = partnerCountPresenterProvider;
  }

  public static MembersInjector<PartnerCountActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<PartnerCountPresenter> partnerCountPresenterProvider) {
    return new PartnerCountActivity_MembersInjector(
        preferencesProvider, partnerCountPresenterProvider);
  }

  @Override
  public void injectMembers(PartnerCountActivity instance) {
    // A null target is rejected with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // preferences is not declared in PartnerCountActivity, so this writes a field it inherits from
    // BaseActivity.
    instance.preferences = preferencesProvider.get();
    instance.partnerCountPresenter = partnerCountPresenterProvider.get();
  }

  public static void injectPartnerCountPresenter(
      PartnerCountActivity instance,
      Provider<PartnerCountPresenter> partnerCountPresenterProvider) {
    instance.partnerCountPresenter = partnerCountPresenterProvider.get();
  }
}
