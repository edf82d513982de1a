/*
 * Sends a password update for a mobile number and hands the outcome to the bound view. UpdatePwd
 * starts from the shared parameter map and adds the caller's values plus the stored partnerId. It
 * serializes the map with Gson, passes it through Packer.signAndEncrypt, and gives the result to
 * HomeInteractor. The request runs on the io scheduler, and its callbacks arrive on the Android
 * main thread. getView() is dereferenced while the chain is built and again in every callback, so
 * a view must be attached both when UpdatePwd is called and when a result arrives.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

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

public class ForgetPwdNextPresenter extends BasePresenter<ForgetPwdNextContract.View> implements ForgetPwdNextContract.Presenter {

    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public ForgetPwdNextPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void UpdatePwd(String pwdType, String password, String regMobileNo) {
        // The puts below replace any entry of the same name in the map returned here, so caller
        // values win over common ones.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        // partnerId is not a parameter: it is read from preferences at call time, so it reflects
        // whatever was last stored under that key.
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("pwdType", pwdType);
        paramsList.put("password", password);


        // Serialization and signing run on the calling thread before the interactor is invoked;
        // subscribeOn only moves the subscription to io.
        homeInteractor.UpdatePwd(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(
                        baseResponse -> {
                            // Only the error path below hides the progress dialog; on success the
                            // whole response goes to the view untouched.
                            getView().onGetUpdateResult(baseResponse);
                        },
                        e -> {
                            // The stack trace is printed before any view call, so it is logged
                            // even if a later view call throws.
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {

                                // Session codes send the user back to login
                                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                                    // The outer check admits only these three codes, and each one
                                    // sets its own message, so the empty default never reaches
                                    // toLogin.
                                    String errmsgInfo = "";
                                    if ("10010038".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "TOKEN过期，请重新登录";
                                    } else if ("10010049".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "TOKEN错误，请重新登录";
                                    } else if ("10010039".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "该账号已在其他设备登录，请重新登录";
                                    }


                                    // The return skips the generic showErrorMsg below, so a
                                    // session error produces only the login redirect.
                                    getView().toLogin(errmsgInfo);
                                    return;
                                }
                                // Any other API error shows the exception's own message as text.
                                getView().showErrorMsg(e.getMessage());
                            } else {
                                // Any failure that is neither NoNetworkException nor ApiException
                                // falls back to one fixed connection message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        }
                );
    }
}
