/*
 * Sends password-change and withdrawal-password setup requests through HomeInteractor and passes
 * the results back to the bound view. Each call builds signed parameters from Preferences, runs
 * the request on the io scheduler, and delivers the result on the Android main thread. The
 * subscription is tied to the view's lifecycle transformer. The view must be attached before
 * either call, because getView() is read while the chain is being built.
 */
package com.elrazo.partner.presentation.screen.changeloginpwd;

import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 密码修改与提现密码设置；设置成功后记下已开通提现密码（偏好 paypwdflag = "1"）。
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public ChangePwdPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void changePwd(String pwdType, String oldPwd, String newPwd) {
        // The parameters go to signedParams as alternating key/value strings in the order pwdType,
        // oldPwd, newPwd. Errors go to showRequestError instead of the view callback.
        homeInteractor.changePwd(signedParams(preferences, "pwdType", pwdType, "oldPwd", oldPwd, "newPwd", newPwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The progress dialog is closed before the view callback runs, because that
                    // callback may finish the screen.
                    getView().hideProgressDialog();
                    getView().onChangePwdResult(response);
                }, this::showRequestError);
    }

    @Override
    public void setupTxPwd(String payPwd) {
        homeInteractor.SetupTxPwd(signedParams(preferences, "payPwd", payPwd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    // The flag is written before onSetupTxPwdResult, so whatever the view does in
                    // response already sees the withdrawal password as set.
                    preferences.setSharedPreferencesData("paypwdflag", "1");
                    getView().onSetupTxPwdResult(response);
                }, this::showRequestError);
    }
}
