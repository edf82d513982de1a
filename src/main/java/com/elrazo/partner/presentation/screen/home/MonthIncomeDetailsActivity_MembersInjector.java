/*
 * Fills the injected fields of a MonthIncomeDetailsActivity from a Preferences provider and a
 * MonthIncomeDetailsPresenter provider. injectMembers sets the base class's preferences field,
 * then the presenter, then the activity's own preferences field. It calls
 * preferencesProvider.get() separately for each of the two preferences fields. The static
 * injectPresenter and injectPreferences methods each set one field of the subclass.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthIncomeDetailsActivity_MembersInjector
        implements MembersInjector<MonthIncomeDetailsActivity> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<MonthIncomeDetailsPresenter> presenterProvider;

    public MonthIncomeDetailsActivity_MembersInjector(
            Provider<Preferences> preferencesProvider,
            Provider<MonthIncomeDetailsPresenter> presenterProvider) {
        // Java asserts check only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException at its first get().
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MonthIncomeDetailsActivity> create(
            Provider<Preferences> preferencesProvider,
            Provider<MonthIncomeDetailsPresenter> presenterProvider) {
        return new MonthIncomeDetailsActivity_MembersInjector(
                preferencesProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MonthIncomeDetailsActivity instance) {
        // Stops on a null target with a clear message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The subclass declares its own preferences field, so the base field is set through a cast
        ((BaseActivity) instance).preferences = preferencesProvider.get();
        instance.presenter = presenterProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    public static void injectPresenter(
            MonthIncomeDetailsActivity instance,
            Provider<MonthIncomeDetailsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPreferences(
            MonthIncomeDetailsActivity instance, Provider<Preferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }
}
