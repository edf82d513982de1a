/*
 * Asks the server whether one order is paid, sending the order number as signed parameters built
 * with the stored preferences. The result is delivered on the main thread to the view.
 */
package com.elrazo.partner.presentation.screen.shopping;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 查一笔订单是否已支付。
 */
public class TradResultPresenter extends BasePresenter<TradResultContract.View> implements TradResultContract.Presenter {

    ShoppingInteractor shoppingInteractor;
    Preferences preferences;

    @Inject
    public TradResultPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences) {
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getOrderChk(String orderNo) {
        // The request runs on the io scheduler; errors go to showRequestError instead of
        // onOrderChk.
        shoppingInteractor.getOrderChk(signedParams(preferences, "orderNo", orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden before the result is shown, so the view does not have
                    // to hide it.
                    getView().hideProgressDialog();
                    getView().onOrderChk(response);
                }, this::showRequestError);
    }
}
