/*
 * Queries merchant categories for the category screen. Each query adds the partner id, the
 * registered mobile number and a source id to the common parameters, turns them into JSON, signs
 * and encrypts that text through Packer, and sends it through the interactor. The call runs on an
 * IO thread, delivers on the main thread and is bound to the view's lifecycle. It ends by hiding
 * the view's progress dialog before it either hands over the response or reports the error.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class CaseMerchantTypePresenter extends BasePresenter<CaseMerchantTypeContract.View> implements CaseMerchantTypeContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public CaseMerchantTypePresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    @Override
    public void MchtCtgyCode() {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        // This form always sends the fixed source id "02"; the overload sends the caller's value
        // instead.
        paramList.put("sourceId", "02");

        // Gson serialises the map only after every key is added, so the signed and encrypted text
        // covers all of them. The request then runs on an IO thread, its result comes back on the
        // main thread, and the view's lifecycle transformer ties the subscription to the screen.
        inNetInteractor.MchtCtgyCode(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetMchtCtgyCode(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors are checked in order: no network gives a fixed network message, an
                    // ApiException either goes to toLogin or shows the server's message, and
                    // anything else gets a generic connection message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three specific API codes each pick a fixed message that is passed to
                        // toLogin; for example, code 10010049 takes the middle branch. Any other
                        // ApiException code shows its own message through showErrorMsg.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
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

    @Override
    public void MchtCtgyCode(String sourceId) {
        // Request building, scheduling and error mapping are the same as in the no-argument
        // overload, except that the given source id is sent.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        // Here the caller's value is sent as it is; the activity calls this form only with "01".
        paramList.put("sourceId", sourceId);

        inNetInteractor.MchtCtgyCode(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetMchtCtgyCode(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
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
