/*
 * Invoice screen presenter that only stores its injected interactor and preferences. It declares
 * no methods, so all of its behaviour comes from BasePresenter.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import javax.inject.Inject;

/**
 * 持有注入的交互器和偏好，本身没有请求。
 */
public class InvoiceInfoPresenter extends BasePresenter<InvoiceInfoContract.View> implements InvoiceInfoContract.Presenter {

    ShoppingInteractor shoppingInteractor;
    Preferences preferences;

    /**
     * The parameter order, interactor then preferences, is the order InvoiceInfoPresenter_Factory
     * uses when it constructs this class.
     */
    @Inject
    public InvoiceInfoPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences) {
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }
}
