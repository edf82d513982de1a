/*
 * Builds the applicant request and delivers the result or error to the view. The common parameters
 * are extended with the stored regMobileNo and partnerId. Gson serializes them to JSON,
 * Packer.signAndEncrypt processes the JSON, and SocialInteractor.Applicant sends it. The call runs
 * on the io scheduler and its results arrive on the Android main thread. Both outcomes hide the
 * progress dialog first.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.ApplicantResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class ClientManagerPresenter extends BasePresenter<ClientManagerConstract.View> implements ClientManagerConstract.Presenter{

    private Preferences preferences;
    private SocialInteractor socialInteractor;

    @Inject
    public ClientManagerPresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }



    @Override
    public void getApplicant(String startTime, String endTime) {
        HashMap<String, Object> paramsList  = preferences.getCommonParamMap();

        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));

        // The date range is added only when both ends are non-empty; a single date on its own is
        // dropped.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            paramsList.put("stDate", startTime);
            paramsList.put("edDate", endTime);
        }

        String json = new Gson().toJson(paramsList);
        socialInteractor.Applicant(Packer.signAndEncrypt(json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((ApplicantResponse loginResponse) -> {
                    getView().hideProgressDialog();
                    getView().onApplicantResponse(loginResponse);

                }, (e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors are split into three cases: no network, an ApiException, or any other
                    // failure. Each case shows its own fixed or server-supplied message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three specific server codes send the user to login, each with its own
                        // message. Any other ApiException code shows the exception's message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())|| "10010039".equals(((ApiException) e).getCode())) {

                            String msg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
