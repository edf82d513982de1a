/*
 * Dagger factory for AccountDetailPresenter: get builds a new presenter from whatever the
 * HomeInteractor and Preferences providers return, then runs the members injector over it and
 * returns the result. create is a static wrapper around the constructor.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountDetailPresenter_Factory implements Factory<AccountDetailPresenter> {
    private final MembersInjector<AccountDetailPresenter> accountDetailPresenterMembersInjector;

    private final Provider<HomeInteractor> homeInteractorProvider;

    private final Provider<Preferences> preferencesProvider;

    public AccountDetailPresenter_Factory(
            MembersInjector<AccountDetailPresenter> accountDetailPresenterMembersInjector,
            Provider<HomeInteractor> homeInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        // These asserts only take effect when assertions are enabled; without them a null provider
        // or injector is accepted and fails at the first get call.
        assert accountDetailPresenterMembersInjector != null;
        this.accountDetailPresenterMembersInjector = accountDetailPresenterMembersInjector;
        assert homeInteractorProvider != null;
        this.homeInteractorProvider = homeInteractorProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AccountDetailPresenter get() {
        // Constructor arguments are resolved first, so both providers are queried before member
        // injection runs on the new object.
        return MembersInjectors.injectMembers(
                accountDetailPresenterMembersInjector,
                new AccountDetailPresenter(homeInteractorProvider.get(), preferencesProvider.get()));
    }

    public static Factory<AccountDetailPresenter> create(
            MembersInjector<AccountDetailPresenter> accountDetailPresenterMembersInjector,
            Provider<HomeInteractor> homeInteractorProvider,
            Provider<Preferences> preferencesProvider) {
        return new AccountDetailPresenter_Factory(
                accountDetailPresenterMembersInjector, homeInteractorProvider, preferencesProvider);
    }
}
