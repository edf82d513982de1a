/*
 * Fills SocialFragment's injected fields from Dagger providers. injectMembers first runs the base
 * fragment's preference injection, then sets socialPresenter and preferences from their own
 * providers. Each static helper sets a single field. The constructor's non-null checks on both
 * providers take effect only when Java assertions are enabled.
 */
package com.elrazo.partner.presentation.screen.social;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.presentation.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialFragment_MembersInjector implements MembersInjector<SocialFragment> {
    private final Provider<Preferences> preferencesProvider;

    private final Provider<SocialPresenter> socialPresenterProvider;

    public SocialFragment_MembersInjector(Provider<Preferences> preferencesProvider, Provider<SocialPresenter> socialPresenterProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert socialPresenterProvider != null;
        this.socialPresenterProvider = socialPresenterProvider;
    }

    public static MembersInjector<SocialFragment> create(Provider<Preferences> preferencesProvider, Provider<SocialPresenter> socialPresenterProvider) {
        return new SocialFragment_MembersInjector(preferencesProvider, socialPresenterProvider);
    }

    @Override
    public void injectMembers(SocialFragment instance) {
        // A null fragment is rejected with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection runs first, so this class's own fields are assigned after it.
        BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider);
        instance.socialPresenter = socialPresenterProvider.get();
        instance.preferences = preferencesProvider.get();
    }

    public static void injectSocialPresenter(SocialFragment instance, Provider<SocialPresenter> socialPresenterProvider) {
        instance.socialPresenter = socialPresenterProvider.get();
    }

    public static void injectPreferences(SocialFragment instance, Provider<Preferences> preferencesProvider) {
        instance.preferences = preferencesProvider.get();
    }


}
