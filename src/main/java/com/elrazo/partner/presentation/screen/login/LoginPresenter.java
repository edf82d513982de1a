/*
 * Sends login and update-check requests for the login screen and passes each outcome back to the
 * view. Each method starts from the common parameter map in Preferences, adds its own fields,
 * serializes the map with Gson, passes the string through Packer.signAndEncrypt and hands the
 * result to LoginInteractor. The request runs on the IO scheduler, results arrive on the Android
 * main thread, and the chain is composed with the view's lifecycle transformer. Failures are
 * sorted into no-network, API error and any other error, and three API codes send the user back to
 * login.
 */
package com.elrazo.partner.presentation.screen.login;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.LoginInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 登录 具体控制类
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private static final String TAG = "LoginPresenter";
    LoginInteractor loginInteractor;
    Preferences preferences;

    @Inject
    public LoginPresenter(LoginInteractor loginInteractor, Preferences preferences) {
        this.loginInteractor = loginInteractor;
        this.preferences = preferences;
    }

    @Override
    public void userLogin(String loginPwd, String regMobileNo) {
        // The request body is whatever the common map already holds plus the two credentials; put
        // overwrites any key of the same name already in that map.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("loginPwd", loginPwd);
        String json = new Gson().toJson(paramsList).toString();
        // getView() is called while the chain is built, so a view must be attached when userLogin
        // runs.
        loginInteractor.userLogin(Packer.signAndEncrypt(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse -> {
                    getView().hideMPDialog();
                    getView().onGetLoginResult(loginResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // The checks run in order: network failure first, then ApiException by code,
                    // and anything else gets the generic connection-failure message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Only codes 10010038, 10010049 and 10010039 send the user to login; any
                        // other ApiException shows the server's own text through getMessage.
                        if("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            // For example, code 10010049 fails the first test and matches the
                            // second, giving the token-error message; 10010039 fails both tests
                            // and gets the logged-in-elsewhere message.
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
    public void getUpdateInfo(String branchCode, String ver, String clt, String os) {
        // This follows the same build, sign and send steps as userLogin, with the four
        // update-check fields added to the common map.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("branchCode", branchCode);
        paramsList.put("ver", ver);
        paramsList.put("clt", clt);
        paramsList.put("os", os);
        String json = new Gson().toJson(paramsList).toString();
        loginInteractor.getUpdateInfo(Packer.signAndEncrypt(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideMPDialog();
                    getView().onGetUpdateInfo(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // other API error codes are not shown to the user here
                        if("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ? "TOKEN过期，请重新登录" :
                                    "10010049".equals(((ApiException) e).getCode()) ? "TOKEN错误，请重新登录" : "该账号已在其他设备登录，请重新登录";
                            getView().toLogin(msg);
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
