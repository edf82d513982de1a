/*
 * Loads the merged account transaction list for the account-detail screen. Unlike the settle-info
 * request, AccountDet takes no arguments: it reads partnerId and regMobileNo from Preferences,
 * adds them to the common parameter map, serialises the map with Gson, passes it through
 * Packer.signAndEncrypt and sends it via HomeInteractor.mergeAccountDet. Work runs on the io
 * scheduler, results return on the main thread under the view's lifecycle transformer, and both
 * the success and the error path hide the progress dialog first.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class AccountDetailPresenter extends BasePresenter<AccountDetailContract.View> implements AccountDetailContract.Presenter{


    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public AccountDetailPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void AccountDet() {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        // The ids come from stored preferences at call time rather than from the caller, so the
        // request carries whatever is stored under these keys.
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        homeInteractor.mergeAccountDet(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<MergeAccountDetResponse>getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetAccountDet(response);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {

                        // Three specific codes each choose their own re-login message and go to
                        // toLogin; any other ApiException shows the server message and then calls
                        // onFiled, so the screen switches to its no-data text. Network and other
                        // errors only show a message and leave the list as it is.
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
                            getView().onFiled();
                        }

                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
