/*
 * Loads six income figures for the logged-in partner and hands each result to the view. Every
 * query builds the same request: the shared common parameters plus the stored regMobileNo and
 * partnerId, serialised to JSON with Gson and passed through Packer.signAndEncrypt. Each query
 * then sends that request through a different InComeInteractor call. onPresenterCreated starts all
 * six at once; each runs on the IO scheduler, delivers on the Android main thread and is bound
 * through the view's lifecycle transformer. Failures are sorted into no network, session-ending
 * API codes that send the user to login, other API errors, and anything else.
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

/**
 * The view, reached through BasePresenter.getView(), is used both while each request is assembled,
 * for its lifecycle transformer, and in every success and error callback.
 */
public class InComePresenter extends BasePresenter<InComeContract.View> implements InComeContract.Presenter {

    /**
     * Supplies one reactive request per income query, and each call takes the signed and encrypted
     * parameter map.
     */
    InComeInteractor inComeInteractor;
    /**
     * Source of the common request parameters and of the stored regMobileNo and partnerId strings
     * that every query sends.
     */
    Preferences preferences;


    /**
     * Both collaborators arrive by constructor injection; no request is made until
     * onPresenterCreated runs.
     */
    @Inject
    public InComePresenter(InComeInteractor inComeInteractor, Preferences preferences) {
        this.inComeInteractor = inComeInteractor;
        this.preferences = preferences;
    }

    /**
     * Runs the base setup first, then fires all six queries without waiting on any of them. Each
     * has its own subscription, so responses can reach the view in any order and one failing does
     * not stop the others.
     */
    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        TotalIncome();
        ProfitGrade();
        YstdIncome();
        YstdIncomeDet();
        PrevMonthProfitGrade();
        CodeBoardGrade();
    }


    /**
     * 昨日收入查询
     */

    @Override
    public void YstdIncome() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        // Identity fields from shared preferences are added on top of the common parameters. The
        // same two keys are sent by all six queries, so a change to the request shape has to be
        // made in each method.
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // The whole map becomes one JSON object string, which Packer signs and encrypts; the
        // resulting string map, not the plain map, is what the interactor sends.
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // The request runs on the IO scheduler and its result or error arrives on the main thread,
        // so the callbacks below may update the view directly. The view's lifecycle transformer is
        // applied before subscribing.
        inComeInteractor.YstdIncome(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    // Success and failure both hide the progress dialog before anything else is
                    // shown.
                    getView().hideProgressDialog();
                    getView().onGetYstdIncome(loginResponse);
                }, e -> {
                    // The error branches are checked in order: NoNetworkException first, then
                    // ApiException by its code, and any other throwable gets the generic
                    // connection-failure text.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three API codes end the session and route the user to login instead of
                        // showing a plain error message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            // Among the three codes, 10010038 picks the token-expired text and
                            // 10010049 the token-error text. 10010039 needs no branch because it
                            // keeps the initial text, which says the account is logged in on
                            // another device.
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            }
                            // toLogin receives the chosen message; any other ApiException code
                            // falls to the else branch and shows the server's own message.
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());

                        }
                    } else {
                        // A failure that is neither a network nor an API exception shows a fixed
                        // connection-failed text.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    /**
     * 总收入查询
     */
    @Override
    public void TotalIncome() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // Same request and error handling as YstdIncome; only the interactor call and the view
        // callback, onGetTotalIncome, differ.
        inComeInteractor.TotalIncome(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    getView().hideProgressDialog();
                    getView().onGetTotalIncome(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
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
     * 消费奖励查询接口
     */
    @Override
    public void ProfitGrade() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // Same flow, with ProfitGrade on the interactor and onGetProfitGrade on the view.
        inComeInteractor.ProfitGrade(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    getView().hideProgressDialog();
                    getView().onGetProfitGrade(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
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
     * 昨日收明细查询
     */
    @Override
    public void YstdIncomeDet() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // Same flow, routed to the view's onGetYstdIncomeDet.
        inComeInteractor.YstdIncomeDet(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    getView().hideProgressDialog();
                    getView().onGetYstdIncomeDet(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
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
     * 上月消费奖励查询接口
     */
    @Override
    public void PrevMonthProfitGrade() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // Uses the interactor's getPrevMonthProfitGrade and reports to onPrevMonthProfitGrade; its
        // error mapping differs from the other five queries only in its last branch.
        inComeInteractor.getPrevMonthProfitGrade(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onPrevMonthProfitGrade(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());

                        }
                    } else {
                        // Here a failure that is neither NoNetworkException nor ApiException shows
                        // the throwable's own message, not the fixed connection-failed text used
                        // by the other queries.
                        getView().showErrorMsg(e.getMessage());
                    }
                });
    }

    /**
     * 码板消费奖励查询接口
     */

    @Override
    public void CodeBoardGrade() {
        //加密加签
        HashMap<String, Object> map = preferences.getCommonParamMap();
        map.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        map.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        HashMap<String, String> encryptStr = Packer.signAndEncrypt(new Gson().toJson(map).toString());

        // Uses getCodeBoardGradeResponse and reports to onCodeBoardGrade, with the same error
        // mapping as the first four queries.
        inComeInteractor.getCodeBoardGradeResponse(encryptStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onCodeBoardGrade(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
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
