/*
 * Fetches monthly trade summaries, either for the partner's own account or for a partner account
 * it looks after, and gives the view either the response or a sorted error. Both request methods
 * copy the shared parameter map from Preferences and add partnerId, regMobileNo and yyyyMM. They
 * turn the map into JSON with Gson, sign and encrypt it through Packer, and pass it to
 * InComeInteractor. The call runs on the IO scheduler, delivers on the Android main thread and is
 * wrapped in the lifecycle transformer the view supplies. Errors are split into four cases: no
 * network, three session-ending API codes, other API codes, and everything else.
 */
package com.elrazo.partner.presentation.screen.trade;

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

public class TradSearchPresenter extends BasePresenter<TradSearchContract.View> implements TradSearchContract.Presenter {

    /**
     * Both fields are set only by the injected constructor and are read on every request.
     */
    Preferences preferences;
    InComeInteractor inComeInteractor;

    @Inject
    public TradSearchPresenter(Preferences preferences, InComeInteractor inComeInteractor) {
        this.preferences = preferences;
        this.inComeInteractor = inComeInteractor;
    }

    @Override
    public void getMyTradSearch(String partnerId, String regMobileNo, String yyyyMM) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        // These three keys sit on top of the shared parameters; put overwrites any shared entry
        // that already uses the same key.
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("yyyyMM", yyyyMM);

        // The whole JSON string is signed and encrypted in one step before the interactor sees it;
        // calling toString on a String returns that same string.
        inComeInteractor.getMyTradSearch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // Both the success and the error branch hide the progress dialog first, so the
                    // dialog comes down however the call ends.
                    getView().hideProgressDialog();
                    getView().getMyTradSearched(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // NoNetworkException is tested before ApiException; any other Throwable falls
                    // through to the generic connection-failure message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three codes end the session, and each gets its own re-login message
                        // through toLogin instead of a failure callback; for example, "10010039"
                        // fails the first two equality tests and takes the last message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String errormsg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                errormsg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                errormsg = "TOKEN错误，请重新登录";
                            } else {
                                errormsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(errormsg);
                        } else {
                            // Any other server code is handed to the view together with the
                            // exception message.
                            getView().getMyTradFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getPartnerTradSearch(String partnerId, String regMobileNo, String yyyyMM) {
        // Builds exactly the same parameters as getMyTradSearch; only the interactor method and
        // the non-session failure callback differ.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("yyyyMM", yyyyMM);

        inComeInteractor.getPartnerTradSearch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getMyTradSearched(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String errormsg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                errormsg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                errormsg = "TOKEN错误，请重新登录";
                            } else {
                                errormsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(errormsg);
                        } else {
                            // Non-session API errors go to getPartnerFailed here, not
                            // getMyTradFailed.
                            getView().getPartnerFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
