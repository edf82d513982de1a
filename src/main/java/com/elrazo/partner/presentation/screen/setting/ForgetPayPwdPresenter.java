/*
 * First step of recovering the withdrawal password. It sends the ID number to the server as signed
 * parameters, built from the stored preferences, and passes the response on to the view.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 忘记提现密码第一步：u/CheckHhrIdCard 校验合伙人身份证号。
 */
public class ForgetPayPwdPresenter extends BasePresenter<ForgetPayPwdContract.View> implements ForgetPayPwdContract.Presenter {

    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public ForgetPayPwdPresenter(Preferences preferences, HomeInteractor homeInteractor) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void CheckHhrIdCard(String idCardNo) {
        // The request runs on the io scheduler and reports on the main thread, through the view's
        // lifecycle transformer; errors go to showRequestError rather than to the view callback.
        homeInteractor.CheckHhrIdCard(signedParams(preferences, "idNbr", idCardNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().onGetCheckHhrIdCardResult(response), this::showRequestError);
    }
}
