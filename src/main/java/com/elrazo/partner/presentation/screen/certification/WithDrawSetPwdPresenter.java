/*
 * Submits a new withdrawal password. It builds a request map from the common parameters plus the
 * stored partner id and registered mobile number, turns it into JSON, and signs and encrypts it
 * with Packer. The result goes out through the sales-man interactor, runs on the io scheduler, is
 * delivered on the main thread and is composed with the view's lifecycle transformer. Success goes
 * to onSetupTxPwd. Any failure hides the progress dialog and ends as either an error message or a
 * login redirect.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SalesManInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WithDrawSetPwdPresenter extends BasePresenter<WithDrawSetPwdContract.View> implements WithDrawSetPwdContract.Presenter {

    SalesManInteractor salesManInteractor;
    Preferences preferences;

    @Inject
    public WithDrawSetPwdPresenter(SalesManInteractor salesManInteractor, Preferences preferences) {
        this.salesManInteractor = salesManInteractor;
        this.preferences = preferences;
    }

    /**
     * 设置提现密码
     */
    @Override
    public void SetupTxPwd(String payPwd) {
        // The stored ids are read again on every call. The three puts replace any same-named keys
        // already in the map.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("payPwd", payPwd);
        // The interactor gets only the signed and encrypted JSON string, not the map itself.
        salesManInteractor.SetupTxPwd(Packer.signAndEncrypt((new Gson().toJson(paramsList)).toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().onSetupTxPwd(response);
                }, error -> {
                    error.printStackTrace();
                    getView().hideProgressDialog();
                    if (error instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (error instanceof ApiException) {
                        // Three ApiException codes send the user to login with a tip chosen by
                        // code, e.g. 10010049 gives the token-error tip. Any other code shows the
                        // exception's own message.
                        if ("10010038".equals(((ApiException) error).getCode()) || ("10010049".equals(((ApiException) error).getCode()))
                                || ("10010039".equals(((ApiException) error).getCode()))) {
                            String tip;
                            if ("10010038".equals(((ApiException) error).getCode())) {
                                tip = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) error).getCode())) {
                                tip = "TOKEN错误，请重新登录";
                            } else {
                                tip = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(tip);
                        } else {
                            getView().showErrorMsg(error.getMessage());
                        }
                    } else {
                        // An error that is neither a network nor an API exception gets a generic
                        // connection-failure message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
