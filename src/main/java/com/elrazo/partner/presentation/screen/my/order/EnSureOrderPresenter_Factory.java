/*
 * A Dagger factory that builds EnSureOrderPresenter. Each get() call takes a ShoppingInteractor
 * and a Preferences from their providers, constructs a new presenter with them, and then runs the
 * members injector on that instance before returning it.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnSureOrderPresenter_Factory implements Factory<EnSureOrderPresenter> {
    /**
     * Applied after construction, so any members it injects are set only once the constructor has
     * finished.
     */
    private final MembersInjector<EnSureOrderPresenter> enSureOrderPresenterMembersInjector;

    private final Provider<ShoppingInteractor> shoppingInteractorProvider;

    private final Provider<Preferences> preferencesProvider;

    public EnSureOrderPresenter_Factory(MembersInjector<EnSureOrderPresenter> enSureOrderPresenterMembersInjector, Provider<ShoppingInteractor> shoppingInteractorProvider, Provider<Preferences> preferencesProvider) {
        // The null checks run only when Java assertions are enabled. Otherwise a null argument is
        // stored and fails later, in get().
        assert enSureOrderPresenterMembersInjector != null;
        this.enSureOrderPresenterMembersInjector = enSureOrderPresenterMembersInjector;
        assert shoppingInteractorProvider != null;
        this.shoppingInteractorProvider = shoppingInteractorProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EnSureOrderPresenter get() {
        // A new presenter is created on every call. The factory itself holds no instance.
        return MembersInjectors.injectMembers(enSureOrderPresenterMembersInjector,
                new EnSureOrderPresenter(shoppingInteractorProvider.get(), preferencesProvider.get()));
    }

    /**
     * A static entry point that just calls the constructor with the same three arguments.
     */
    public static Factory<EnSureOrderPresenter> create(MembersInjector<EnSureOrderPresenter> enSureOrderPresenterMembersInjector,
                                                       Provider<ShoppingInteractor> shoppingInteractorProvider,
                                                       Provider<Preferences> preferencesProvider) {
        return new EnSureOrderPresenter_Factory(
        enSureOrderPresenterMembersInjector, shoppingInteractorProvider, preferencesProvider);
    }
}
