/*
 * Fills the injected fields of a MonthAchieveFragment from two providers, one for Preferences and
 * one for MonthAchievePresenter. injectMembers first runs
 * BaseFragment_MembersInjector.injectPreferences for the base class's field, then sets the
 * subclass's own preferences and presenter. preferencesProvider.get() is called separately for
 * each preferences field. The static inject methods each set one field on their own.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthAchieveFragment_MembersInjector
        implements MembersInjector<MonthAchieveFragment> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<MonthAchievePresenter> monthAchievePresenterProvider;

    public MonthAchieveFragment_MembersInjector(
            Provider<Preferences> preferencesProvider,
            Provider<MonthAchievePresenter> monthAchievePresenterProvider) {
        // Java asserts check only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException at its first get().
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert monthAchievePresenterProvider != null;
        this.monthAchievePresenterProvider = monthAchievePresenterProvider;
    }

    public static MembersInjector<MonthAchieveFragment> create(
            Provider<Preferences> preferencesProvider,
            Provider<MonthAchievePresenter> monthAchievePresenterProvider) {
        return new MonthAchieveFragment_MembersInjector(
                preferencesProvider, monthAchievePresenterProvider);
    }

    @Override
    public void injectMembers(MonthAchieveFragment instance) {
        // Stops on a null target with a clear message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
        instance.preferences = preferencesProvider.get();
        instance.monthAchievePresenter = monthAchievePresenterProvider.get();
    }

    public static void injectPreferences(
            MonthAchieveFragment instance, Provider<Preferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }

    public static void injectMonthAchievePresenter(
            MonthAchieveFragment instance,
            Provider<MonthAchievePresenter> monthAchievePresenterProvider) {
        instance.monthAchievePresenter = monthAchievePresenterProvider.get();
    }
}
