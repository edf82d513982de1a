/*
 * Injects the Preferences field of an AccountBalanceActivity from its provider; create wraps the
 * constructor, and injectMembers rejects a null activity with a NullPointerException before
 * assigning anything.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBalanceActivity_MembersInjector implements MembersInjector<AccountBalanceActivity> {
    private final Provider<Preferences> preferencesProvider;

    public AccountBalanceActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<AccountBalanceActivity> create(Provider<Preferences> preferencesProvider
      ) {
        return new AccountBalanceActivity_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(AccountBalanceActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every call, so its binding's scope decides whether activities
        // share one Preferences instance.
        instance.preferences = preferencesProvider.get();
    }
}
