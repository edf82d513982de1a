/*
 * Loads the notice list for a message type and hands it to the attached view. NoticeList builds a
 * parameter map from the common parameters, stored account values and the type. It turns the map
 * into JSON, signs and encrypts it with Packer, and sends it through HomeInteractor. The call runs
 * on an io thread and results arrive on the main thread, tied to the view's lifecycle. Both the
 * success path and every error path hide the progress dialog first.
 */
package com.elrazo.partner.presentation.screen.message;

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

public class MessagePresenter extends BasePresenter<MessageContaract.View>
        implements MessageContaract.Presenter {

    Preferences preferences;
    HomeInteractor homeInteractor;

    @Inject
    public MessagePresenter(Preferences preferences, HomeInteractor homeInteractor) {
        this.preferences = preferences;
        this.homeInteractor = homeInteractor;
    }

    @Override
    public void NoticeList(String msgType) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("msgType", msgType);

        String param = new Gson().toJson(paramsList).toString();
        // The stream is tied to the view's lifecycle through the transformer the view supplies,
        // and subscribing is what starts the request.
        homeInteractor.NoticeList(Packer.signAndEncrypt(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetNoticeList(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors map to messages as follows. No network gives a fixed network message.
                    // An ApiException with one of the three listed codes sends the user to login,
                    // with a message chosen per code. Any other ApiException shows its own
                    // message, and anything else shows a generic server-failure message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String showMsg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                showMsg = "TOKEN过期，请重新登录";

                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                showMsg = "TOKEN错误，请重新登录";
                            } else {
                                showMsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(showMsg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
