/*
 * Fills the two injected fields of ChangeMerchantSetlInfoActivity from providers supplied at
 * construction. injectMembers sets both preferences and the presenter, while the static helper
 * sets only the presenter. Every call asks the providers again, so whether instances are shared
 * depends on the providers passed in.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMerchantSetlInfoActivity_MembersInjector
        implements MembersInjector<ChangeMerchantSetlInfoActivity> {
    private final Provider<Preferences> preferencesProvider;

    private final Provider<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterProvider;

    public ChangeMerchantSetlInfoActivity_MembersInjector(
            Provider<Preferences> preferencesProvider,
            Provider<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later inside injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert changeMerchantSetlInfoPresenterProvider != null;
        this.changeMerchantSetlInfoPresenterProvider = changeMerchantSetlInfoPresenterProvider;
    }

    public static MembersInjector<ChangeMerchantSetlInfoActivity> create(
            Provider<Preferences> preferencesProvider,
            Provider<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterProvider) {
        return new ChangeMerchantSetlInfoActivity_MembersInjector(
                preferencesProvider, changeMerchantSetlInfoPresenterProvider);
    }

    @Override
    public void injectMembers(ChangeMerchantSetlInfoActivity instance) {
        // A null activity fails here with an explicit message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.changeMerchantSetlInfoPresenter = changeMerchantSetlInfoPresenterProvider.get();
    }

    public static void injectChangeMerchantSetlInfoPresenter(
            ChangeMerchantSetlInfoActivity instance,
            Provider<ChangeMerchantSetlInfoPresenter> changeMerchantSetlInfoPresenterProvider) {
        instance.changeMerchantSetlInfoPresenter = changeMerchantSetlInfoPresenterProvider.get();
    }
}
