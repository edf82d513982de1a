/*
 * Sends the two SMS-code requests for the code-entry screen. Each call adds its fields to the
 * common parameters from Preferences, turns the map into JSON with Gson, passes it through
 * Packer.signAndEncrypt and hands the result to RegisterInteractor. Results come back on the main
 * thread, tied to the view's lifecycle, and go to the matching view callback. Errors hide the
 * progress dialog and then become a message, a redirect to login, or, for a failed code check, a
 * view callback.
 */
package com.elrazo.partner.presentation.screen.register;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.RegisterInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterNextPresenter extends BasePresenter<RegisterNextContract.View> implements RegisterNextContract.Presenter {
    Preferences preferences;
    RegisterInteractor registerInteractor;

    @Inject
    public RegisterNextPresenter(Preferences preferences, RegisterInteractor registerInteractor) {
        this.preferences = preferences;
        this.registerInteractor = registerInteractor;

    }

    @Override
    public void mobVfyCodeChk(String regMobileNo, String smsCode, String spreadNo) {
        // The request fields are added on top of the common parameters before the map is
        // serialized.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("smsVfyCode", smsCode);
        paramsList.put("spreadCode", spreadNo);
        // The network call runs on the io scheduler. getView() is called while the chain is built,
        // so a view must already be attached when this method is called.
        registerInteractor.mobVfyCodeChk(Packer.signAndEncrypt(new Gson().toJson(paramsList))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().onGetMobVfyCodeChkResult(response), e -> {
                    e.printStackTrace();
                    // The dialog is hidden before a message is chosen, so every error branch ends
                    // with no dialog showing.
                    getView().hideProgressDialog();
                    // Not reaching the network shows "network problem"; any other throwable that
                    // is not an ApiException falls through to the generic "could not connect to
                    // the server" message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");

                    } else if (e instanceof ApiException) {
                        // Session codes: send the user back to login
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            // Picks the login message: 10010038 means the token expired, 10010049
                            // means the token is wrong, and 10010039 means the account is logged
                            // in on another device.
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else if ("01".equals(((ApiException) e).getCode())||"03".equals(((ApiException) e).getCode())||"04".equals(((ApiException) e).getCode())){
                           // Code check failed: let the view decide whether to leave or clear the input
                           getView().onGetMobVfyCodeChkResultFiled(((ApiException) e).getCode());
                            // The view callback runs first and the server message is shown after
                            // it. For example, "03" clears the input and then shows the text.
                            getView().showErrorMsg(e.getMessage());
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // This catch-all covers any throwable that is neither a NoNetworkException
                        // nor an ApiException.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void mobVfyCode(String regMobileNo, String applyType) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("applyType", applyType);
        // Same pipeline as mobVfyCodeChk, but the request carries applyType instead of a code and
        // spreadCode.
        registerInteractor.mobVfyCode(Packer.signAndEncrypt(new Gson().toJson(paramsList))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> getView().onGetMobVfyCode(getCodeResponse), e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");

                    } else if (e instanceof ApiException) {
                        // Session codes: send the user back to login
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
                            // There is no "01", "03" or "04" branch here, so any API error that is
                            // not a session code only shows its message.
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
