/*
 * Requests an SMS verification code for a mobile number and checks the code the user enters. Each
 * method starts from the shared parameter map and adds its own keys. It serializes the map with
 * Gson, signs and encrypts it with Packer, and calls RegisterInteractor. The call runs on the io
 * scheduler, and results arrive on the main thread through the view's lifecycle transformer. Both
 * methods handle errors with identical branches. Nothing here makes mobVfyCodeChk wait for
 * mobVfyCode, so the view decides the order. The view must be attached while a request is built
 * and when its result arrives, because getView() is dereferenced unguarded.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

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

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    Preferences preferences;
    RegisterInteractor registerInteractor;

    @Inject
    public ForgetPwdPresenter(Preferences preferences, RegisterInteractor registerInteractor) {
        this.preferences = preferences;
        this.registerInteractor = registerInteractor;
    }


    @Override
    public void mobVfyCode(String regMobileNo, String applyType) {
        // Caller values overwrite same-named keys of the common map; applyType is sent exactly as
        // given.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("applyType", applyType);

        // The JSON body is built and signed on the calling thread; only the subscription of the
        // interactor call is moved to the io thread.
        registerInteractor.mobVfyCode(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(
                        getCodeResponse -> {
                            // The response goes to the view as is; the progress dialog is left for
                            // the view to handle on success.
                            getView().onGetMobVfyCode(getCodeResponse);
                        },
                        e -> {
                            e.printStackTrace();
                            // The dialog is hidden before branching, so it closes for every error
                            // type, including the login redirect.
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {

                                // Session codes send the user back to login
                                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                                    // Only these three codes reach here, and each sets its own
                                    // message, so the empty initial value is never passed to
                                    // toLogin.
                                    String errmsgInfo = "";
                                    if ("10010038".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "TOKEN过期，请重新登录";
                                    } else if ("10010049".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "TOKEN错误，请重新登录";
                                    } else if ("10010039".equals(((ApiException) e).getCode())) {
                                        errmsgInfo = "该账号已在其他设备登录，请重新登录";
                                    }


                                    // Returning here keeps the generic showErrorMsg from also
                                    // firing for session codes.
                                    getView().toLogin(errmsgInfo);
                                    return;
                                }
                                getView().showErrorMsg(e.getMessage());
                            } else {
                                // Failures that are neither NoNetworkException nor ApiException
                                // all get the same fixed message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        }
                );
    }

    @Override
    public void mobVfyCodeChk(String regMobileNo, String smsVfyCode, String spreadCode) {
        // spreadCode is sent exactly as the caller gives it, alongside the number and the entered
        // SMS code.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("smsVfyCode", smsVfyCode);
        paramsList.put("spreadCode", spreadCode);

        // Same request path as mobVfyCode, but the body goes to mobVfyCodeChk on the interactor.
        registerInteractor.mobVfyCodeChk(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(
                        response -> {
                            // The check result goes straight to the view, which decides what a
                            // pass or a fail leads to.
                            getView().onGetMobVfyCodeChkResult(response);
                        },
                        e -> {
                            e.printStackTrace();
                            // Every error branch below runs after the dialog is hidden, matching
                            // the mobVfyCode error handler.
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {

                                // Session codes send the user back to login
                                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                                    // As in mobVfyCode, the outer condition guarantees that one of
                                    // the three branches assigns the message.
                                    String errMsgInfo = "";
                                    if ("10010038".equals(((ApiException) e).getCode())) {
                                        errMsgInfo = "TOKEN过期，请重新登录";
                                    } else if ("10010049".equals(((ApiException) e).getCode())) {
                                        errMsgInfo = "TOKEN错误，请重新登录";
                                    } else if ("10010039".equals(((ApiException) e).getCode())) {
                                        errMsgInfo = "该账号已在其他设备登录，请重新登录";
                                    }


                                    // The redirect replaces any error text; the return below keeps
                                    // the generic API message from showing too.
                                    getView().toLogin(errMsgInfo);
                                    return;
                                }
                                getView().showErrorMsg(e.getMessage());
                            } else {
                                // Any failure that is neither NoNetworkException nor ApiException
                                // lands here with one fixed message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        }
                );
    }
}
