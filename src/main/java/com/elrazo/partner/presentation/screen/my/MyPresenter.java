/*
 * Loads partner profile data for the "my" screen and hands it to the view. getParenerInfo builds a
 * request from common parameters plus the stored partner id and mobile number, signs and encrypts
 * it, and calls HomeInteractor on an IO thread; results and errors come back on the main thread.
 * Success hides the progress dialog and calls getPartnerInfoed; failures hide it too and either
 * show a message or send the user to login.
 */
package com.elrazo.partner.presentation.screen.my;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Desc 我的
 */

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {
    HomeInteractor homeInteerator;
    Preferences preferences;

    @Inject
    public MyPresenter(HomeInteractor interactor, Preferences preferences) {
        this.homeInteerator = interactor;
        this.preferences = preferences;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // The first load happens here; the fragment refetches through the same method on
        // visibility changes.
        getParenerInfo();
    }

    @Override
    public void getParenerInfo() {
        // The ids are added to the common parameter map before the whole map is serialized to JSON
        // and passed to Packer.signAndEncrypt.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);

        HashMap<String, String> postParams = Packer.signAndEncrypt(new Gson().toJson(paramsList).toString());
        // getView() is dereferenced while building this chain, so the view must be attached when
        // this method runs.
        homeInteerator.getPartnerInfo(postParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(partnerInfo -> {
                    getView().hideProgressDialog();
                    getView().getPartnerInfoed(partnerInfo);
                }, error -> {
                    error.printStackTrace();
                    getView().hideProgressDialog();
                    if (error instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (error instanceof ApiException) {

                        // Three codes force a new login; the notice defaults to the other-device
                        // text, which is kept for 10010039, and is replaced for 10010038 (token
                        // expired) and 10010049 (token error).
                        if ("10010038".equals(((ApiException) error).getCode()) || "10010049".equals(((ApiException) error).getCode()) || "10010039".equals(((ApiException) error).getCode())) {
                            String errorNotice = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) error).getCode())) {
                                errorNotice = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) error).getCode())) {
                                errorNotice = "TOKEN错误，请重新登录";
                            }
                            getView().toLogin(errorNotice);
                        } else {
                            getView().showErrorMsg(error.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
