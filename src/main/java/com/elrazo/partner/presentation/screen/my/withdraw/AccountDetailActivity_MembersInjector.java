/*
 * Dagger members injector for AccountDetailActivity: injectMembers fills both the preferences
 * field and the accountDetailPresenter field from their providers, while the static
 * injectAccountDetailPresenter sets only the presenter field and does no null check.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailActivity_MembersInjector implements MembersInjector<AccountDetailActivity> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<AccountDetailPresenter> accountDetailPresenterProvider;

    public AccountDetailActivity_MembersInjector(Provider<Preferences> preferencesProvider,
            Provider<AccountDetailPresenter> accountDetailPresenterProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert accountDetailPresenterProvider != null;
        this.accountDetailPresenterProvider = accountDetailPresenterProvider;
    }

    public static MembersInjector<AccountDetailActivity> create(Provider<Preferences> preferencesProvider, Provider<AccountDetailPresenter> accountDetailPresenterProvider) {
        return new AccountDetailActivity_MembersInjector(preferencesProvider, accountDetailPresenterProvider);
    }

    @Override
    public void injectMembers(AccountDetailActivity instance) {
        // A null activity is rejected up front, so neither field is assigned on that path.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked exactly once per call, and the two assignments do not depend on
        // each other.
        instance.preferences = preferencesProvider.get();
        instance.accountDetailPresenter = accountDetailPresenterProvider.get();
    }

    public static void injectAccountDetailPresenter(AccountDetailActivity instance, Provider<AccountDetailPresenter> accountDetailPresenterProvider) {
        instance.accountDetailPresenter = accountDetailPresenterProvider.get();
    }
}
