/*
 * Presenter for the service screen. Injection passes in the interactor and preferences, which are
 * stored here; the class declares nothing beyond its constructor, so its behaviour is
 * BasePresenter's.
 */
package com.elrazo.partner.presentation.screen.my.service;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class ServicePresenter extends BasePresenter<ServiceContract.View> implements ServiceContract.Presenter {
    Preferences preferences;

    HomeInteractor homeInteractor;
    @Inject
    public ServicePresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }


}
