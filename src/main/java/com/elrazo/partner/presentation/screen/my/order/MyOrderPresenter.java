/*
 * Sends the order-list and order-cancel requests for the my-order screen and hands each reply back
 * to the view. Each method passes the stored Preferences and alternating key/value strings to
 * signedParams, runs the interactor call on the IO scheduler and delivers the result on the
 * Android main thread. On success it hides the progress dialog before passing the response on.
 * Both methods read getView() while building the chain, so the view must be attached before either
 * is called.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 我的订单：按状态分页查订单（tm/TermOrder），取消订单（tm/TermPurchCancel）。
 */
public class MyOrderPresenter extends BasePresenter<MyOrderContract.View> implements MyOrderContract.Presenter {

    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public MyOrderPresenter(Preferences preferences, HomeInteractor homeInteractor) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void getMyOrderInfo(String orderStauts, String pageNum, String pageSize) {
        // A list failure goes to the view's getMyOrderInfoFailed with its code and message, while
        // a cancel failure goes only to the base showRequestError; the parameter orderStauts is
        // sent under the key orderStatus.
        homeInteractor.getMyOrderInfo(signedParams(preferences, "orderStatus", orderStauts, "pageNum", pageNum, "pageSize", pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getMyOrderInfoed(response);
                }, e -> showRequestError(e, (code, msg) -> getView().getMyOrderInfoFailed(code, msg)));
    }

    @Override
    public void canccleOrder(String orderNo, String syncUrl, String backUrl) {
        homeInteractor.cancleOrder(signedParams(preferences, "orderNo", orderNo, "syncUrl", syncUrl, "backUrl", backUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().cancleOrdered(response);
                }, this::showRequestError);
    }
}
