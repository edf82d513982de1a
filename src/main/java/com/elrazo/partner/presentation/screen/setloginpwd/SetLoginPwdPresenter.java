/*
 * Builds a registration request from the common parameters in Preferences plus the phone number,
 * SMS code, spread code and both passwords. It serializes the request with Gson, signs and
 * encrypts it with Packer, and sends it through RegisterInteractor. The call runs on the IO
 * scheduler and its result arrives on the Android main thread, bound to the view's lifecycle
 * transformer. The view must therefore be attached when register is called.
 */
package com.elrazo.partner.presentation.screen.setloginpwd;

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

public class SetLoginPwdPresenter extends BasePresenter<SetLoginPwdContract.View> implements SetLoginPwdContract.Presenter {

    RegisterInteractor registerInteractor;
    Preferences preferences;

    @Inject
    public SetLoginPwdPresenter(RegisterInteractor registerInteractor, Preferences preferences) {
        this.registerInteractor = registerInteractor;
        this.preferences = preferences;
    }

    @Override
    public void register(String regMobileNo, String smsVfyCode, String spreadCode,String loginPwd,String payPwd) {
        // The map returned here is written into directly, so the five keys below overwrite any
        // common entries that have the same names.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("smsVfyCode",smsVfyCode);
        paramsList.put("spreadCode",spreadCode);
        paramsList.put("loginPwd",loginPwd);
        paramsList.put("payPwd",payPwd);
        String djson = (new Gson()).toJson(paramsList);
        // getView() is read once when the chain is assembled, for compose, and again inside each
        // callback.
        registerInteractor.reister(Packer.signAndEncrypt(djson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The progress dialog is not hidden on success; the view's onGetRegisterResult
                    // handles the reply.
                    getView().onGetRegisterResult(response);
                }, e -> {
                    // Errors are split by type. NoNetworkException shows a network message. An
                    // ApiException with one of the three listed codes sends the user to login with
                    // a message for that code, and any other ApiException shows its own message.
                    // Everything else shows a generic server-connection message.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        this.getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Token expired, token invalid or logged in on another device: back to login
                        if("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())){
                            String msg;
                            if("10010038".equals(((ApiException) e).getCode())){
                                msg="TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException) e).getCode())){
                                msg="TOKEN错误，请重新登录";
                            }else{
                                msg="该账号已在其他设备登录，请重新登录";
                            }
                            this.getView().toLogin(msg);

                        }else {
                            // For example, an ApiException whose code is "10010001" reaches this
                            // branch, and its message is shown as is.
                            this.getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        this.getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }

                });
    }
}
