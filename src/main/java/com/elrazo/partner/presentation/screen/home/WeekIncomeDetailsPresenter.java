/*
 * Fetches one day's income and trade data for the week-income screen and hands the results or
 * errors to its view. Both requests take the map from getCommonParamMap and add the partner id and
 * registered mobile number from preferences, plus the date. The map is then serialised with Gson
 * and passed through Packer.signAndEncrypt to an interactor. Work runs on the IO scheduler and
 * results return on the main thread. A view must be attached when a request starts, because
 * getView is called while the chain is built.
 */
package com.elrazo.partner.presentation.screen.home;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class WeekIncomeDetailsPresenter extends BasePresenter<WeekIncomeDetailsConstract.View> implements WeekIncomeDetailsConstract.Presenter {

    Preferences preferences;
    HomeInteractor homeInteractor;
    InComeInteractor inComeInteractor;

    @Inject
    public WeekIncomeDetailsPresenter(Preferences preferences, HomeInteractor homeInteractor, InComeInteractor inComeInteractor) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
        this.inComeInteractor = inComeInteractor;
    }

    @Override
    public void getCurrDayIncome(String date) {
        // The common parameters come first, so the three puts below replace any entries with the
        // same keys.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("smyDate", date);
        // The parameters' JSON is signed and encrypted as one string, and the interactor receives
        // only that string.
        homeInteractor.currDayIncome(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(currentDayIncome -> {
                    // Success and failure both hide the progress dialog before doing anything
                    // else, so it is closed on either outcome.
                    getView().hideProgressDialog();
                    getView().onCurrentDayIncome(currentDayIncome);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Network failures are reported by NoNetworkException, as in getCurrDayTrade,
                    // and other failures get a fallback message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three API codes send the user to login with a message picked per code.
                        // Any other API error shows the exception's own message, and errors that
                        // are neither API nor network errors get a generic retry message.
                        if ("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getCurrDayTrade(String date) {
        // Built the same way as getCurrDayIncome, but the date goes under the yyyyMM key and the
        // call goes to the income interactor's trade search.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("yyyyMM", date);
        inComeInteractor.getMyTradSearch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onCurrentDayTrade(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Error handling matches getCurrDayIncome: a missing network shows a network
                    // message, the three session codes go to login, and other API codes show the
                    // server's text.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
