/*
 * Loads the partner's current-month income and hands it to the view, turning each failure into an
 * error message or a forced return to login. getMonthIncome builds a request from the common
 * parameter map plus the stored partnerId and regMobileNo. It serializes that map to JSON with
 * Gson, passes it through Packer.signAndEncrypt and calls HomeInteractor.currMonthIncome. The call
 * runs on the io scheduler, and results come back on the Android main thread, tied to the view's
 * lifecycle through getRxLifeCycle. Both the success path and the error path hide the progress
 * dialog before reporting.
 */
package com.elrazo.partner.presentation.screen.home;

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

public class MonthAchievePresenter extends BasePresenter<MonthAchieveConstract.View>
        implements MonthAchieveConstract.Presenter {


    HomeInteractor homeInterator;
    Preferences preferences;

    @Inject
    public MonthAchievePresenter(HomeInteractor homeInterator, Preferences preferences) {
        this.homeInterator = homeInterator;
        this.preferences = preferences;
    }

    @Override
    public void getMonthIncome() {
        // HashMap.put replaces existing keys, so these two values override any partnerId or
        // regMobileNo entries already in the common map.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        // getView() is called once here, while the chain is being built, for
        // compose(getRxLifeCycle()), so a view must be attached when getMonthIncome is called.
        homeInterator.currMonthIncome(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(monthIncomeResponse -> {
                            getView().hideProgressDialog();
                            getView().onMonthIncomeResult(monthIncomeResponse);
                        }, e -> {
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            // Network failures are reported by NoNetworkException, and other
                            // failures get a fallback message.
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                // Three specific ApiException codes each lead to toLogin with
                                // their own message; any other ApiException shows the message
                                // carried by the exception.
                                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals((((ApiException) e).getCode()))) {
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

                        }
                );

    }
}
