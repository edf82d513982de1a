/*
 * Builds the request that binds a device serial number to a merchant, sends it through the
 * sales-man interactor off the main thread, and routes the outcome back to the bind-terminal view.
 * bindTerminal starts from the common parameter map kept in Preferences and adds the stored
 * registration mobile number and partner id plus its three arguments. It serialises the map to
 * JSON with Gson and hands the Packer-signed and encrypted string to the interactor. Results pass
 * through the view's lifecycle transformer before either callback runs.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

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

public class BindTerminalPresenter extends BasePresenter<BindTerminalContract.View> implements BindTerminalContract.Presenter {
    SalesManInteractor salesManInteractor;
    Preferences preferences;

    /**
     * Dagger supplies both collaborators; the generated BindTerminalPresenter_Factory calls this
     * constructor.
     */
    @Inject
    public BindTerminalPresenter(SalesManInteractor salesManInteractor, Preferences preferences) {
        this.salesManInteractor = salesManInteractor;
        this.preferences = preferences;
    }

    @Override
    public void bindTerminal(String mchtId, String devSn, String devChangeFlag) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("mchtId", mchtId);
        paramsList.put("devSn", devSn);
        // The devChangeFlag argument is sent under the key devKindId, so the request body has no
        // devChangeFlag key.
        paramsList.put("devKindId", devChangeFlag);
        Gson gson = new Gson();
        String jsonParam = gson.toJson(paramsList);

        // The call subscribes on the io scheduler and observes on the main thread, so the view
        // methods in both callbacks run on the UI thread.
        salesManInteractor.bindTerminal(Packer.signAndEncrypt(jsonParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(bindTerminalResponse -> {
                    // Only the error branch below calls hideProgressDialog; on success the view
                    // gets the raw response in onGetBindTerminal.
                    getView().onGetBindTerminal(bindTerminalResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    // The dialog is hidden first for every failure type, before any message or
                    // login redirect.
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Three server error codes send the user to login through toLogin, each
                        // with its own fixed message; any other ApiException shows the exception's
                        // own message. For example, code "10010039" reaches the last else and gets
                        // the third message.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        // Any throwable that is neither a NoNetworkException nor an ApiException
                        // gets this one fixed message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

}
