/*
 * Sends the main screen's login and start-guide-page requests through AcquireInteractor and hands
 * the results or errors to MainContract.View. login builds its body from four caller values with
 * org.json, while getStartGuidePage starts from the Preferences common parameter map and
 * serializes it with Gson; both pass the JSON string through Packer.signAndEncrypt. Each request
 * runs on the IO scheduler, delivers on the Android main thread and is composed with the view's
 * lifecycle transformer. Both methods sort errors the same way, and three API codes send the user
 * back to the login screen.
 */
package com.elrazo.partner.presentation.screen.main;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.AcquireInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * 主页面契约实现类 processor or control or callback
 */

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter{

    AcquireInteractor acquireInteractor;
    Preferences preferences;

    @Inject
    public MainPresenter(AcquireInteractor acquireInteractor,Preferences preferences){
        this.acquireInteractor = acquireInteractor;
        this.preferences = preferences;
    }

    @Override
    public void login(String verCode, String oSType, String appKey,String appType) {
        //一般有嵌套json时,就把要传数据的都装入hashMap,此时paramsList就是一个map
        HashMap<String, String> paramsList = new HashMap<>(5);
        // The map was created with capacity 5, which HashMap rounds up to a table of 8 with a
        // resize threshold of 6, so these four entries fit without a rehash.
        paramsList.put("verCode",verCode);
        paramsList.put("oSType",oSType);
        paramsList.put("appKey",appKey);
        paramsList.put("appType",appType);
        // Unlike getStartGuidePage, this takes no common parameters from Preferences: the body is
        // exactly these four keys, turned into JSON by org.json and then signed and encrypted into
        // a string map.
        HashMap<String, String> requestMap = Packer.signAndEncrypt(new JSONObject(paramsList).toString());
        // Logs the signed and encrypted request map under the tag "login" before it is sent.
        Log.i("login",new JSONObject(requestMap).toString());
        acquireInteractor.login(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(baseResponse -> {
                    // The success path hides no dialog; only the error path calls
                    // hideProgressDialog.
                    getView().onGetLoginResult(baseResponse);
                },e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if(e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if(e instanceof ApiException) {
                        // Codes 10010038, 10010049 and 10010039 go to toLogin with a matching
                        // message, for example the token-expired text for 10010038; any other code
                        // shows e.getMessage().
                        if("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ? "TOKEN过期，请重新登录" :
                                    "10010049".equals(((ApiException) e).getCode()) ? "TOKEN错误，请重新登录" : "该账号已在其他设备登录，请重新登录";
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
    public void getStartGuidePage(String pageType) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("pageType",pageType);
        // ver is the installed app's version name and os is Build.VERSION.RELEASE, such as "13" on
        // Android 13; clt and branchCode are fixed values.
        paramsList.put("ver",AppUtils.getAppVersionName());
        paramsList.put("clt","02");
        paramsList.put("branchCode","10000000");
        paramsList.put("os",Build.VERSION.RELEASE);
        // These puts override any keys of the same name already in the common map before Gson
        // serializes it and the result is signed.
        String json = new Gson().toJson(paramsList).toString();
        acquireInteractor.startGuidePage(Packer.signAndEncrypt(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(baseResponse -> {
                    getView().onStartGuidePageResponse(baseResponse);
                },e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if(e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if(e instanceof ApiException) {
                        if("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ? "TOKEN过期，请重新登录" :
                                    "10010049".equals(((ApiException) e).getCode()) ? "TOKEN错误，请重新登录" : "该账号已在其他设备登录，请重新登录";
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
