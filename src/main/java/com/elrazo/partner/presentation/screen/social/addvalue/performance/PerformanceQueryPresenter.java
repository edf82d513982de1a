/*
 * Presenter that fetches a partner's monthly sales and commission summary. It builds a parameter
 * map from stored preferences, signs and encrypts it as JSON, and sends it through
 * SocialInteractor. Network work runs on the io scheduler, the result is delivered on the Android
 * main thread, and the subscription is bound to the view's lifecycle. Success and failure both
 * hide the progress dialog; failures are sorted into a network message, a relogin prompt for three
 * API codes, the server's own message, or a generic connection message.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 描述：增值服务-业绩查询
 */
public class PerformanceQueryPresenter extends BasePresenter<PerformanceQueryConstract.View> implements PerformanceQueryConstract.Presenter {


    private Preferences preferences;
    private SocialInteractor socialInteractor;

    @Inject
    public PerformanceQueryPresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }

    @Override
    public void getCurrMonthDistSaleScore(String currMonth){
        // getCommonParamMap supplies the base map; the phone number and partner ID read from
        // preferences are added on top.
        HashMap<String, Object> paramsList = this.preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // The month is added only when it is non-empty, so an empty string sends no "yyyyMM" key.
        if (!TextUtils.isEmpty(currMonth)){
            paramsList.put("yyyyMM", currMonth);
        }
        HashMap<String, String> params = Packer.signAndEncrypt(new Gson().toJson(paramsList).toString());
        // getView() is called when the request is built, so a view must already be attached or the
        // compose call fails.
        socialInteractor.DistSaleScore(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle()).subscribe((response) -> {
            this.getView().hideProgressDialog();
            this.getView().onCurrMonthDistSaleScoreResponse(response);
        }, (error) -> {
            error.printStackTrace();
            this.getView().hideProgressDialog();
            if (error instanceof NoNetworkException) {
                this.getView().showErrorMsg("网络出问题了");
            } else if (error instanceof ApiException) {
                // Only codes 10010038, 10010049 and 10010039 send the user to login, each with its
                // own message; any other API code shows the server's message text.
                if (!"10010038".equals(((ApiException)error).getCode()) && !"10010049".equals(((ApiException)error).getCode()) && !"10010039".equals(((ApiException)error).getCode())) {
                    this.getView().showErrorMsg(error.getMessage());
                } else {
                    String msg;
                    if ("10010038".equals(((ApiException)error).getCode())) {
                        msg = "TOKEN过期，请重新登录";
                    } else if ("10010049".equals(((ApiException)error).getCode())) {
                        msg = "TOKEN错误，请重新登录";
                    } else {
                        msg = "该账号已在其他设备登录，请重新登录";
                    }

                    this.getView().toLogin(msg);
                }
            } else {
                this.getView().showErrorMsg("连接服务器失败，请稍后重试");
            }

        });
    }
}
