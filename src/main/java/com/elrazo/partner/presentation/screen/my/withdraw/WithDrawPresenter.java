/*
 * Sends the withdraw screen's two requests through HomeInteractor and turns each outcome into a
 * call on the attached view. Each request starts from the common parameters in preferences, adds
 * its own fields, serializes the map with Gson and passes the JSON through Packer.signAndEncrypt.
 * The call runs on the io scheduler, delivers on the main thread and is tied to the view's
 * lifecycle through getRxLifeCycle. Both methods sort errors the same way: no network, three
 * ApiException codes that send the user to login, other ApiException codes that go to a
 * per-request failure callback, and everything else.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class WithDrawPresenter extends BasePresenter<WithDrawContract.View> implements WithDrawContract.Presenter {

    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public WithDrawPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getSettleInfo(String partnerId, String regMobileNo) {
        // A value put here replaces any common entry with the same key.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);

        // getView() is called while the chain is being built, so a view must already be attached
        // when this method runs.
        homeInteractor.getPartnerSettleInfo(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getSettleInfoed(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Any of these three codes sends the user to log in, using toLogin with a
                        // message chosen per code below.
                        if ("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())) {
                            String tipsStr = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                tipsStr = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                tipsStr = "TOKEN错误，请重新登录";
                            } else {
                                tipsStr = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(tipsStr);
                        } else {
                            // Every other API code goes to getSettleInfoFailed with the code and
                            // the server message, and the activity then leaves for the main
                            // screen.
                            getView().getSettleInfoFailed(((ApiException) e).getCode(), e.getMessage());
                        }

                    } else {
                        // An error that is neither a network error nor an API error only shows a
                        // generic message and keeps the screen open.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void AccountOutpour(String accountType, String withdrawType, String withdrawAmt, String payPwd) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();

        // Unlike getSettleInfo, this method reads partnerId and regMobileNo from preferences
        // instead of taking them as arguments.
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramList.put("withdrawType", withdrawType);
        // withdrawAmt is forwarded as given; WithDrawActivity passes the amount already multiplied
        // by 100 as a whole number.
        paramList.put("withdrawAmt", withdrawAmt);
        paramList.put("accountType", accountType);
        paramList.put("payPwd", payPwd);

        homeInteractor.AccountOutpour(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    // On success the view dismisses the password dialog and opens the result
                    // screen.
                    getView().onGetAccountOutpourResult(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())) {
                            String tipsStr = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                tipsStr = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                tipsStr = "TOKEN错误，请重新登录";
                            } else {
                                tipsStr = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(tipsStr);
                        } else {
                            // Other API failures go to onFailed, which opens the result screen
                            // marked as failed. Unlike getSettleInfo, the error code is not passed
                            // on.
                            getView().onFailed(((ApiException) e).getMessage());
                        }

                    } else {
                        // With no network or an unknown error, only a message is shown, and the
                        // result screen is not opened.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
