/*
 * Sends the two SMS-code requests of the forgot-pay-password flow through HomeInteractor. Each
 * method starts from the common parameter map in Preferences, adds its own fields, turns the map
 * into JSON with Gson and signs and encrypts it with Packer. The call runs on the IO scheduler and
 * delivers its result on the main thread under the view's lifecycle transformer. Both methods
 * share the same error handling, which hides the progress dialog and then either routes to login
 * or shows a message. The view must be attached when either method is called, because getView() is
 * used while the chain is built.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class ForgetPayPwdNextPresenter extends BasePresenter<ForgetPayPwdNextContract.View> implements ForgetPayPwdNextContract.Presenter {


    /**
     * Both fields are set through the constructor, which takes Preferences first and
     * HomeInteractor second.
     */
    HomeInteractor homeInteractor;
    Preferences preferences;
    @Inject
    public ForgetPayPwdNextPresenter(Preferences preferences, HomeInteractor homeInteractor) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }


    @Override
    public void mobVfyCode(String regMobileno) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",regMobileno);
        // The fixed applyType value "UserChgPayPwd" is sent with the number. It is the only field
        // here that mobVfyCodeChk does not also send.
        paramsList.put("applyType","UserChgPayPwd");
        String djson = (new Gson()).toJson(paramsList);
        homeInteractor.mobVfyCode(Packer.signAndEncrypt(djson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.getView().getRxLifeCycle())
                .subscribe(response -> {
                    // Only the error path hides the progress dialog; on success the view's
                    // onGetMobVfyCode handles the reply.
                    getView().onGetMobVfyCode(response);
                }, e -> {
                    e.printStackTrace();
                    // The dialog is hidden before the error is classified, so it closes whichever
                    // branch runs below.
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        this.getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Token expired, token invalid or logged in on another device: back to login
                        if("10010038".equals(((ApiException) e).getCode()) ||
                                "10010049".equals(((ApiException) e).getCode()) ||
                                "10010039".equals(((ApiException) e).getCode())){
                            // The three codes are checked twice, once to choose the login route
                            // and again to pick the message. A code added to the condition above
                            // therefore also needs its own branch here, or it falls through to the
                            // last message.
                            String msg;
                            if("10010038".equals(((ApiException) e).getCode())){
                                msg="TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException) e).getCode())){
                                msg="TOKEN错误，请重新登录";
                            }else{
                                msg="该账号已在其他设备登录，请重新登录";
                            }
                            // toLogin receives the chosen message. For example, code "10010049"
                            // skips the first test, matches the second and passes the second
                            // message.
                            this.getView().toLogin(msg);
                        }else {
                            this.getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Any error that is neither NoNetworkException nor ApiException ends here
                        // with a fixed message.
                        this.getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }

                });
    }

    @Override
    public void mobVfyCodeChk(String regMobileNo, String smsVfyCode, String spreadCode) {
        // Sends the phone number, SMS code and spread code with the common parameters; applyType
        // is not included.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("smsVfyCode",smsVfyCode);
        paramsList.put("spreadCode",spreadCode);
        String djson = (new Gson()).toJson(paramsList);
        homeInteractor.mobVfyCodeChk(Packer.signAndEncrypt(djson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The reply is passed on unchanged, and the view decides what to do with it.
                    getView().onGetMobVfyCodeChkResult(response);
                }, e -> {
                    e.printStackTrace();
                    // Uses the same error handling as mobVfyCode. The dialog is hidden first, then
                    // the error type picks a network message, a login redirect for the three
                    // listed codes, the server's own message, or a connection message.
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
                            this.getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        this.getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }

                });
    }
}
