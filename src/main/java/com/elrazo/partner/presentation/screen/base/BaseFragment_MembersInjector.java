/*
 * Fills the preferences field of a BaseFragment from a Provider. It does this either through an
 * instance from create, or through the static injectPreferences, which takes the provider as an
 * argument.
 */
package com.elrazo.partner.presentation.screen.base;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<V extends BaseContract.View, P extends BaseContract.Presenter<V>> implements MembersInjector<BaseFragment<V, P>> {
    private final Provider<Preferences> preferencesProvider;

    public BaseFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
        // Checked only when assertions are enabled.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> MembersInjector<BaseFragment<V, P>> create(Provider<Preferences> preferencesProvider) {
        return new BaseFragment_MembersInjector<V, P>(preferencesProvider);
    }

    @Override
    public void injectMembers(BaseFragment<V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh provider value is fetched on each call, so sharing depends on the provider's
        // scope.
        instance.preferences = preferencesProvider.get();
    }

    /**
     * Unlike injectMembers this skips the null check, so a null instance throws
     * NullPointerException when the field is assigned.
     */
    public static <V extends BaseContract.View, P extends BaseContract.Presenter<V>> void injectPreferences(BaseFragment<V, P> instance, Provider<Preferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }
}
