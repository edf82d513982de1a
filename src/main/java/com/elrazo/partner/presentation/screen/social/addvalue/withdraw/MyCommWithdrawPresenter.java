/*
 * Submits a withdrawal through HomeInteractor.AccountOutpour with signed params. The request runs
 * on the io scheduler and results arrive on the main thread. On success the progress dialog is
 * hidden and the response is forwarded to the view; errors go to showRequestError.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.withdraw;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 提现增值余额；金额以分上送。
 */
public class MyCommWithdrawPresenter extends BasePresenter<MyCommWithdrawContract.View> implements MyCommWithdrawContract.Presenter {

    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public MyCommWithdrawPresenter(Preferences preferences, HomeInteractor homeInteractor) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void AccountOutpour(String withdrawAmt, String payPwd) {
        // signedParams gets alternating keys and values. accountType is fixed at "2" and
        // withdrawType is an empty string. The amount and password are passed on unchanged.
        homeInteractor.AccountOutpour(signedParams(preferences, "accountType", "2", "withdrawType", "", "withdrawAmt", withdrawAmt, "payPwd", payPwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onAccountOutpour(response);
                }, this::showRequestError);
    }
}
