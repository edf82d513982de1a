/*
 * Fetches a partner's settlement info for the settle-info view. getSettleInfo adds the given
 * partner id and registered mobile number to the common parameter map from Preferences, serialises
 * the map with Gson, passes it through Packer.signAndEncrypt and sends it via HomeInteractor. The
 * request runs on the io scheduler, results come back on the main thread under the view's
 * lifecycle transformer, and getView() is dereferenced immediately, so the view must be attached
 * when the call is made. Both the success and the error path hide the progress dialog first.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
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

public class SettleInfoPresenter extends BasePresenter<SettleInfoContract.View> implements SettleInfoContract.Presenter{


    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public SettleInfoPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void getSettleInfo(String partnerid, String regMobileNO) {
        // The two keys below are added on top of the common entries already in this map, and they
        // overwrite any entry of the same name.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerid);
        paramList.put("regMobileNo", regMobileNO);
        homeInteractor.getPartnerSettleInfo(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<PartnerSettleInfoResponse>getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getSettleInfoed(response);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    // Branches are tested in order: a missing network gives a fixed message, three
                    // specific ApiException codes send the user to login, any other ApiException
                    // shows the server's own message, and every other error shows a generic
                    // connection-failure message.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {

                        // Each of these three codes picks its own re-login message before toLogin
                        // is called; the comparisons are string equals calls, so a null code falls
                        // through to the server-message branch.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String message;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                message = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                message = "TOKEN错误，请重新登录";
                            } else {
                                message = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(message);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
