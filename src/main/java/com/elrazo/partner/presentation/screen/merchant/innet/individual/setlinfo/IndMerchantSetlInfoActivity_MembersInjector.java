/*
 * Fills the two injectable fields of IndMerchantSetlInfoActivity, its Preferences and its
 * settlement-info presenter, from two providers. injectMembers sets both fields on an activity
 * that already exists, and the static helper sets only the presenter. Because the fields are
 * assigned directly from this class, they must be at least package-visible in the activity.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndMerchantSetlInfoActivity_MembersInjector
    implements MembersInjector<IndMerchantSetlInfoActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterProvider;

  public IndMerchantSetlInfoActivity_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert indMerchantSetlInfoPresenterProvider != null;
    this.indMerchantSetlInfoPresenterProvider = indMerchantSetlInfoPresenterProvider;
  }

  public static MembersInjector<IndMerchantSetlInfoActivity> create(
      Provider<Preferences> preferencesProvider,
      Provider<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterProvider) {
    return new IndMerchantSetlInfoActivity_MembersInjector(
        preferencesProvider, indMerchantSetlInfoPresenterProvider);
  }

  @Override
  public void injectMembers(IndMerchantSetlInfoActivity instance) {
    // A null activity is rejected up front with an explicit NullPointerException message, rather
    // than failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences is assigned before the presenter, and each field receives whatever its provider
    // returns at that moment.
    instance.preferences = preferencesProvider.get();
    instance.indMerchantSetlInfoPresenter = indMerchantSetlInfoPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves preferences untouched.
   */
  public static void injectIndMerchantSetlInfoPresenter(
      IndMerchantSetlInfoActivity instance,
      Provider<IndMerchantSetlInfoPresenter> indMerchantSetlInfoPresenterProvider) {
    instance.indMerchantSetlInfoPresenter = indMerchantSetlInfoPresenterProvider.get();
  }
}
