/*
 * Performs field injection on AddValueActivity. injectMembers rejects a null instance, then writes
 * a preferences value and a presenter obtained from their providers. injectPersenter sets only the
 * presenter, from a provider the caller passes in.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import com.elrazo.partner.data.pref.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *增值服务
 */
public final class AddValueActivity_MembersInjector implements MembersInjector<AddValueActivity> {
    private final Provider<Preferences> preferencesProvider;
    private final Provider<AddValuePresenter> persenterProvider;

    public AddValueActivity_MembersInjector(
            Provider<Preferences> preferencesProvider,
            Provider<AddValuePresenter> persenterProvider) {
        // The null checks on the providers apply only when assertions are enabled.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert persenterProvider != null;
        this.persenterProvider = persenterProvider;
    }

    public static MembersInjector<AddValueActivity> create(
            Provider<Preferences> preferencesProvider,
            Provider<AddValuePresenter> persenterProvider) {
        return new AddValueActivity_MembersInjector(preferencesProvider, persenterProvider);
    }

    @Override
    public void injectMembers(AddValueActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferences = preferencesProvider.get();
        instance.persenter = persenterProvider.get();
    }

    /**
     * Unlike injectMembers, this method does no null check, so a null instance fails with a plain
     * NullPointerException at the field write.
     */
    public static void injectPersenter(AddValueActivity instance, Provider<AddValuePresenter> persenterProvider) {
        instance.persenter = persenterProvider.get();
    }
}
