/*
 * Fills the activity's injected fields from Dagger providers. create builds an injector from the
 * two providers, and injectMembers calls get on a provider for each field it sets. The static
 * helpers set one field each.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekIncomeDetailsActivity_MembersInjector implements MembersInjector<WeekIncomeDetailsActivity> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<WeekIncomeDetailsPresenter> presenterProvider;


    public WeekIncomeDetailsActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<WeekIncomeDetailsPresenter> presenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // noticed only when injection calls it.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<WeekIncomeDetailsActivity> create(Provider<Preferences> preferencesProvider, Provider<WeekIncomeDetailsPresenter> presenterProvider) {
        return new WeekIncomeDetailsActivity_MembersInjector(preferencesProvider, presenterProvider);
    }

    @Override
    public void injectMembers(WeekIncomeDetailsActivity instance) {
        if (instance == null)
            throw new NullPointerException("Cannot inject members into a null reference");

        ((BaseActivity) instance).preferences = preferencesProvider.get();
        // The cast line above writes the preferences field declared in BaseActivity. This line
        // writes the activity's own field of the same name, which hides that one, so both end up
        // set.
        instance.preferences = preferencesProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static void injectPreferences(WeekIncomeDetailsActivity instance, Provider<Preferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }

    public static void injectPresenter(WeekIncomeDetailsActivity instance, Provider<WeekIncomeDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
