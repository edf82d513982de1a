/*
 * Loads the usable coupons for the attached view. The request carries parameters signed from the
 * stored preferences. It runs on an IO thread and delivers on the main thread. The view's
 * lifecycle transformer is applied before the response reaches the view.
 */
package com.elrazo.partner.presentation.screen.shopping.card;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 取可用优惠券。
 */
public class MyCouponPresenter extends BasePresenter<MyCouponContract.View> implements MyCouponContract.Presenter {

    Preferences preferences;
    ShoppingInteractor shoppingInteractor;

    @Inject
    public MyCouponPresenter(Preferences preferences, ShoppingInteractor shoppingInteractor) {
        this.preferences = preferences;
        this.shoppingInteractor = shoppingInteractor;
    }

    @Override
    public void CouponCodeVldList() {
        // getView() is called while the chain is built and again inside the callbacks, so a view
        // must already be attached when this is called. Failures go to the base class's
        // showRequestError, not to the view callback.
        shoppingInteractor.CouponCodeVldList(signedParams(preferences))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden before the data is handed over, so the view's handler
                    // runs with it already closed. This method never shows the dialog itself.
                    getView().hideProgressDialog();
                    getView().onCouponCodeVldList(response);
                }, this::showRequestError);
    }
}
