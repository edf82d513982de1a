/*
 * Checks a payment password the user enters against the server. The shared parameter map from
 * preferences gets the stored mobile number, the partner id and the password added, is serialized
 * to JSON, signed and encrypted, and is sent through the home interactor. The reply is handed to
 * the view on the main thread. Errors are sorted into network failures, three session codes that
 * force a new login, other API failures and anything else, and each kind has its own view
 * callback.
 */
package com.elrazo.partner.presentation.screen.setting;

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

public class OldPayPwdPresenter extends BasePresenter<OldPayPwdContract.View> implements OldPayPwdContract.Presenter {
    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public OldPayPwdPresenter(Preferences preferences ,HomeInteractor homeInteractor) {
        this.preferences=preferences;
        this.homeInteractor = homeInteractor;
    }
    @Override
    public void CheckPayPwd(String password) {
        // Starting from the common parameter map means this request carries the same base fields
        // as other calls. The three puts then overwrite any keys with the same names.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("password", password);
        // Network work runs on the io scheduler and results arrive on the main thread. Composing
        // with the view's lifecycle transformer ties the subscription to the view's lifecycle.
        homeInteractor.CheckPayPwd(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(baseResponse -> {
                    getView().onGetCheckPayPwd(baseResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    // Every error branch hides the progress dialog first, before any message is
                    // shown or any navigation happens.
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // These three codes all send the user back to login, each with its own
                        // message. Any other API code calls onFailed and shows the server's own
                        // message.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else if ("10010039".equals(((ApiException) throwable).getCode())) {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().onFailed();
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        // A throwable that is neither a network nor an API exception only gets a
                        // generic message asking the user to try again later.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
