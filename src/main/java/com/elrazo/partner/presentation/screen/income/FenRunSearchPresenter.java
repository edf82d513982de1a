/*
 * Sends profit-share search requests for a partner and month, and hands the outcome to the view.
 * Each method takes the common parameter map from preferences, adds partnerId, regMobileNo and the
 * month, and serializes it with Gson. The JSON is passed through Packer.signAndEncrypt, and the
 * result goes to the matching InComeInteractor call. Work runs on the IO scheduler, callbacks run
 * on the Android main thread, and the view's lifecycle transformer bounds the subscription. Both
 * methods route errors the same way: no network, a forced return to login, other API errors, and
 * any other failure.
 */
package com.elrazo.partner.presentation.screen.income;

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

public class FenRunSearchPresenter extends BasePresenter<FenRunSearchContract.View> implements FenRunSearchContract.Presenter {

    Preferences preferences;
    InComeInteractor inComeInteractor;

    /**
     * Both collaborators arrive through injection. The view is not passed in here, so one must be
     * reachable through getView() whenever a request is made or a callback fires.
     */
    @Inject
    public FenRunSearchPresenter(Preferences preferences, InComeInteractor inComeInteractor) {
        this.preferences = preferences;
        this.inComeInteractor = inComeInteractor;
    }
    @Override
    public void getMyFenRunSearch(String partnerId, String regMobileNo, String yyyyMM) {
        // The three keys are put into the map returned by getCommonParamMap, so that map object
        // itself is modified. The month argument is stored under the key "yyyyMM".
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("yyyyMM", yyyyMM);
        // The order of the chain matters. subscribeOn moves the request to an IO thread, and
        // observeOn makes both handlers run on the main thread, where view calls belong. compose
        // comes before subscribe so the lifecycle transformer covers the whole chain.
        inComeInteractor.getMyFenRunSearch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getRxLifeCycle()).subscribe(response -> {
            // Both the success and the error handler hide the progress dialog before making any
            // other view call.
            getView().hideProgressDialog();
            getView().getMyFenRunSearched(response);
        }, e -> {
            e.printStackTrace();
            getView().hideProgressDialog();
            // The checks run in order. NoNetworkException is tested first, then ApiException, and
            // anything else gets the generic connection-failure message.
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {
                // Three specific codes each pick their own message and send the view to toLogin
                // instead of the failure callback. For example, code "10010049" leads to toLogin
                // with the second message. Any other API code reaches getFenRunFailed with the
                // code and the exception message.
                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                    String msg;
                    if ("10010038".equals(((ApiException) e).getCode()))
                        msg = "TOKEN过期，请重新登录";
                    else if ("10010049".equals(((ApiException) e).getCode()))
                        msg = "TOKEN错误，请重新登录";
                    else
                        msg = "该账号已在其他设备登录，请重新登录";
                    getView().toLogin(msg);
                } else
                    getView().getFenRunFailed(((ApiException) e).getCode(), e.getMessage());
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }

        });
    }

    /**
     * Runs the same flow as getMyFenRunSearch but calls the interactor's partner search. The yyyyM
     * argument is still sent under the key "yyyyMM", and success is still delivered to
     * getMyFenRunSearched.
     */
    @Override
    public void getPartnerFenRunSearch(String partnerId, String regMobileNo, String yyyyM) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("yyyyMM", yyyyM);
        inComeInteractor.getPartnerFenRunSearch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getRxLifeCycle()).subscribe(response -> {
            getView().hideProgressDialog();
            getView().getMyFenRunSearched(response);
        }, e -> {
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {
                // The code routing matches getMyFenRunSearch exactly, so a change to one method's
                // handling must be copied to the other.
                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                    String msg;
                    if ("10010038".equals(((ApiException) e).getCode()))
                        msg = "TOKEN过期，请重新登录";
                    else if ("10010049".equals(((ApiException) e).getCode()))
                        msg = "TOKEN错误，请重新登录";
                    else
                        msg = "该账号已在其他设备登录，请重新登录";
                    getView().toLogin(msg);
                } else
                    getView().getFenRunFailed(((ApiException) e).getCode(), e.getMessage());
            } else {
                getView().showErrorMsg("连接服务器失败，请稍后重试");
            }

        });
    }
}
