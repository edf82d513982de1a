/*
 * Fetches one order's details through ShoppingInteractor for OrderDetailActivity, sending orderNo
 * with the stored preferences via signedParams.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取一笔订单的详情。
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    ShoppingInteractor shoppingInteractor;
    Preferences preferences;

    @Inject
    public OrderDetailPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences) {
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getOrderDetail(String orderNo) {
        // The request runs on the IO scheduler and its result comes back on the main thread;
        // getView() is read here, so the view must already be attached.
        shoppingInteractor.getOrderDetail(signedParams(preferences, "orderNo", orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden before the data is shown; errors go to the base
                    // showRequestError.
                    getView().hideProgressDialog();
                    getView().onOrderDetail(response);
                }, this::showRequestError);
    }
}
