/*
 * Requests income figures for the stored partner and hands them to the view. Both public methods
 * build the same parameter map from Preferences, sign and encrypt its JSON with Packer, and call
 * the matching InComeInteractor endpoint on the io scheduler. Results are delivered on the main
 * thread. The two methods differ only in the endpoint and in which View callback gets the
 * response. Errors are sorted into a network message, a return to login for three API codes, the
 * API's own message, or a generic connection failure.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 商户分润
 */

public class YesterdayIncomePresenter extends BasePresenter<YesterdayIncomeContract.View>
        implements YesterdayIncomeContract.Presenter {
    /**
     * Both fields are set once, through the injected constructor.
     */
    Preferences preferences;
    InComeInteractor inComeInteractor;

    @Inject
    public YesterdayIncomePresenter(InComeInteractor inComeInteractor, Preferences preferences) {
        this.preferences = preferences;
        this.inComeInteractor = inComeInteractor;

    }

    @Override
    public void YstdIncomeDet() {
        // Adds the stored mobile number and partner id to the common parameters before the map is
        // serialized.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // The JSON string is signed and encrypted before sending. Composing with getRxLifeCycle
        // ties the subscription to the view's lifecycle, and observeOn(mainThread) lets both
        // callbacks update views.
        inComeInteractor.YstdIncomeDet(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    // Hides the dialog the activity showed before the request, then passes the
                    // response on.
                    getView().hideProgressDialog();
                    getView().onGetYstdIncomeDet(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Checks run in order: NoNetworkException first, then ApiException; anything
                    // else falls through to the generic connection message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // These three codes send the user to login through toLogin, each with its
                        // own message; any other ApiException shows its own getMessage text.
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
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

    /**
     * Same parameters and error handling as YstdIncomeDet, but it calls the total-income endpoint
     * and ends in onGetTotalIncomeDet.
     */
    @Override
    public void TotalIncomeDet() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        inComeInteractor.TotalIncomeDet(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    getView().hideProgressDialog();
                    getView().onGetTotalIncomeDet(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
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
