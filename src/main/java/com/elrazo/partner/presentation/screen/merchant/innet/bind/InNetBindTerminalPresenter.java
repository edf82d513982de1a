/*
 * Sends a bind-terminal request for the screen and routes the outcome to its view. bindTerminal
 * merges shared request fields with two stored account values and its three arguments, serializes
 * them to JSON, packs them with Packer.signAndEncrypt and passes the result to InNetInteractor.
 * The request is subscribed on the IO scheduler, observed on the main thread and composed with the
 * view's getRxLifeCycle transformer. A view must be attached both when the call is made and when
 * results arrive, since both paths call getView.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.bind;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class InNetBindTerminalPresenter extends BasePresenter<InNetBindTerminalContract.View> implements InNetBindTerminalContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public InNetBindTerminalPresenter(Preferences preferences, InNetInteractor inNetInteractor){
        this.inNetInteractor = inNetInteractor;
        this.preferences =preferences ;
    }


    @Override
    public void bindTerminal(String mchtId, String devSn, String devKindId) {
        // Keys added below overwrite any same-named keys already in the common map.
        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("mchtId", mchtId);
        paramsList.put("devSn", devSn);
        paramsList.put("devKindId", devKindId);
        // Packing happens on the calling thread before the Rx chain starts; only the subscription
        // to the interactor's stream moves to the IO scheduler.
        HashMap<String, String> param = Packer.signAndEncrypt(new Gson().toJson(paramsList));
        inNetInteractor.bindTerminal(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(
                        s -> {
                            // The success path only forwards the response; unlike the error path,
                            // it does not hide the progress dialog here.
                            getView().onGetBindTerminal(s);
                        }
                        ,
                        throwable -> {
                            throwable.printStackTrace();
                            // Every failure first hides the progress dialog and is then sorted
                            // into no network, a server ApiException, or anything else, which gets
                            // a generic connection message.
                            getView().hideProgressDialog();
                            if (throwable instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (throwable instanceof ApiException) {
                                // Three server codes force a return to login. The message defaults
                                // to the text used for 10010039 and is replaced for the other two;
                                // for example, code 10010049 sets the second override and calls
                                // toLogin. Any other ApiException shows the exception's own
                                // message.
                                if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                                    String msg = "该账号已在其他设备登录，请重新登录";
                                    if ("10010038".equals(((ApiException) throwable).getCode())) {
                                        msg = "TOKEN过期，请重新登录";
                                    } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                        msg = "TOKEN错误，请重新登录";
                                    }
                                    getView().toLogin(msg);
                                } else {
                                    getView().showErrorMsg(throwable.getMessage());
                                }
                            } else {
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        }
                );

    }
}
