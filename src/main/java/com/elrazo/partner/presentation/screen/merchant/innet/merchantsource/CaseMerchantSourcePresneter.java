/*
 * Presenter for the merchant source screen. It keeps the interactor and preferences passed to its
 * injected constructor and adds no methods of its own.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

public class CaseMerchantSourcePresneter extends BasePresenter<CaseMerchantSourceContract.View> implements CaseMerchantSourceContract.Presenter{

    InNetInteractor inNetInteractor;
    Preferences preferences;

    /**
     * Marked for injection so that its factory can build it from the interactor and preferences
     * providers.
     */
    @Inject
    public CaseMerchantSourcePresneter(InNetInteractor inNetInteractor,Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }
}
