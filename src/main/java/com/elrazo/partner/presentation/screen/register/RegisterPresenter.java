/*
 * Registration-screen presenter that sends two requests: one asks for a mobile verification code,
 * the other checks that code together with a spread code. Each method starts from the common
 * parameter map from Preferences and adds its own fields. It turns the map into JSON with Gson,
 * signs and encrypts it through Packer, and hands the packed string to RegisterInteractor. The
 * returned stream subscribes on the io scheduler, delivers on the Android main thread and passes
 * through the view's getRxLifeCycle transformer before results or errors reach the view. Both
 * methods map failures the same way.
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

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * Both collaborators are set once by the injected constructor and are then used by every
     * request.
     */
    RegisterInteractor registerInteractor;
    Preferences preferences;
    @Inject
    public RegisterPresenter(RegisterInteractor registerInteractor, Preferences preferences) {
        this.registerInteractor = registerInteractor;
        this.preferences = preferences;
    }

    @Override
    public void mobVfyCode(String regMobileNo, String applyType) {
        // Common parameters go in first and request fields are put on top, so a common key with
        // the same name would be replaced by the value given here.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("applyType",applyType);
        // Order matters: the map is serialised to JSON before Packer signs and encrypts it, and
        // the interactor only ever receives that packed string.
        registerInteractor.mobVfyCode(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> getView().onGetMobVfyCode(getCodeResponse), e ->{
                    // Every failure first hides the progress dialog, then is mapped:
                    // NoNetworkException shows a fixed network message; an ApiException with one
                    // of three codes sends the user to login with a code-specific message; any
                    // other ApiException shows its own message; anything else shows a fixed
                    // server-connection message.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if(e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if(e instanceof ApiException){
                        if("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())){
                            // The outer test has already limited the code to the three values, so
                            // one of the branches below always replaces this empty default before
                            // toLogin is called.
                            String msg ="";
                            if("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else{
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else{
                            getView().showErrorMsg(e.getMessage());
                        }
                    }else{
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Same packing, threading and error mapping as mobVfyCode; only the request fields differ,
     * with the SMS code and spread code added to the phone number.
     */
    @Override
    public void mobVfyCodeChk(String regMobileNo, String smsVfyCode, String spreadCode) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("smsVfyCode",smsVfyCode);
        paramsList.put("spreadCode",spreadCode);
        registerInteractor.mobVfyCodeChk(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().onGetMobVfyCodeChkResult(response), e ->{
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if(e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if(e instanceof ApiException){
                        if("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())){
                            String msg ="";
                            if("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else{
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else{
                            getView().showErrorMsg(e.getMessage());
                        }
                    }else{
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
