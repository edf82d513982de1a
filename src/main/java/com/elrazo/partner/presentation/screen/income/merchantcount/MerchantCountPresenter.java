/*
 * Loads monthly merchant counts for one product scope and reports back to the view. It builds a
 * parameter map from stored preferences, then signs and encrypts it as JSON through Packer. It
 * sends the request through the interactor on an IO thread and handles the outcome on the main
 * thread. Success and every error hide the progress dialog first; errors are then split into
 * network, login and other API cases.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class MerchantCountPresenter extends BasePresenter<MerchantCountContract.View> implements MerchantCountContract.Presenter {
    InComeInteractor inComeInteractor;
    Preferences preferences;

    @Inject
    public MerchantCountPresenter(InComeInteractor inComeInteractor,Preferences preferences) {
        this.inComeInteractor = inComeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void MchtCntMMSubTot(String productScope) {
        // The common parameters are extended with the registered mobile number, the partner id and
        // the requested scope before serialization.
        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("productScope",productScope);
        inComeInteractor.MchtCntMMSubTot(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    // The dialog is hidden before the result is delivered, so it is already closed
                    // even if rendering the response throws.
                    getView().hideProgressDialog();
                    getView().onGetMchtCntMMSubTot(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // These three codes send the user to login with a matching message and
                        // skip onFailed, so the list view is left unchanged.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg ="TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);// token错误  校验需要重新登录
                        } else {
                            // Only this branch switches the screen to its no-data state; network
                            // and unknown errors show just a message.
                            getView().onFailed();
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
