/*
 * Sends the two terminal requests of the query-terminal screen and returns each outcome to its
 * view. Each method adds its arguments to the common parameter map from Preferences and serializes
 * the map to JSON with Gson. It then passes the text through Packer.signAndEncrypt and hands the
 * result to SalesManInteractor. The returned stream runs on the IO scheduler, delivers on the
 * Android main thread and is tied to the view's lifecycle transformer. Success and every error
 * branch hide the progress dialog before the view is told anything else.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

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

public class QueryTerminalPresenter extends BasePresenter<QueryTerminalContract.View> implements QueryTerminalContract.Presenter {
    SalesManInteractor salesManInteractor;
    Preferences preferences;

    /**
     * Dagger supplies both collaborators through this constructor, and
     * QueryTerminalPresenter_Factory calls it directly.
     */
    @Inject
    public QueryTerminalPresenter(SalesManInteractor salesManInteractor, Preferences preferences) {
        this.salesManInteractor = salesManInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getUnBindTermianl(String partnerId, String regMobileNo, String mchtId, String devSn, String unbindReason) {
        // The request body starts from the common parameters and adds the five unbind fields on
        // top, so a key here that has the same name as a common one replaces the common value.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("mchtId", mchtId);
        paramList.put("devSn", devSn);
        paramList.put("unbindReason", unbindReason);
        // Order matters: subscribeOn moves the network call off the main thread, observeOn brings
        // results back to the main thread so the view can be touched, and compose applies the
        // view's lifecycle transformer before subscribe.
        salesManInteractor.getUnbindTerminal(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getUnBindTermialed(response);
                }, e -> {
                    getView().hideProgressDialog();
                    e.printStackTrace();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three API codes send the user to login instead of showing a plain error,
                        // each with its own message picked below. Any other API code shows the
                        // exception message as it is.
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
                        // Any error that is neither a NoNetworkException nor an ApiException falls
                        // through to one generic connection-failure message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void queryTerminal(String partnerId, String regMobileNo, String mchtName, String mchtId, String stDate, String edDate) {
        // Same envelope as the unbind request, with the merchant name and the stDate/edDate range
        // added; the dates are sent exactly as the caller formatted them.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("mchtName", mchtName);
        paramsList.put("mchtId", mchtId);
        paramsList.put("stDate", stDate);
        paramsList.put("edDate", edDate);
        salesManInteractor.queryTerminal(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetQueryTerminalResult(response);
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
                            // Unlike the unbind path, an ordinary API failure here goes to
                            // getTerminalFailed, which passes the code as well as the message to
                            // the view.
                            getView().getTerminalFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
