/*
 * Loads one order's tracking data through ShoppingInteractor for LogisticsInfoActivity, sending
 * orderNo with the stored preferences via signedParams.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取一笔订单的物流轨迹。
 */
public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoContract.View> implements LogisticsInfoContract.Presenter {

    ShoppingInteractor shoppingInteractor;
    Preferences preferences;

    @Inject
    public LogisticsInfoPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences) {
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getLogistic(String orderNo) {
        // Work runs on the IO scheduler and results are observed on the main thread; getView() is
        // read when the chain is built, so the view must be attached first.
        shoppingInteractor.getLogistic(signedParams(preferences, "orderNo", orderNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // Hides the dialog before handing over the data; errors go to the base
                    // showRequestError.
                    getView().hideProgressDialog();
                    getView().onLogistic(response);
                }, this::showRequestError);
    }
}
