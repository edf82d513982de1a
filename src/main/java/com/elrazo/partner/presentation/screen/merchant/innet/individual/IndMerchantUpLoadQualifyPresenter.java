/*
 * Builds the request for uploading an individual merchant's qualification images, sends it through
 * the in-net interactor, and routes the outcome back to the view. The common parameters from
 * Preferences are merged with the six call arguments, serialized to JSON with Gson, and passed
 * through Packer.signAndEncrypt before the request runs on the IO scheduler. Results and errors
 * are delivered on the Android main thread and bound to the view's lifecycle. Both paths hide the
 * progress dialog before reporting.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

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

public class IndMerchantUpLoadQualifyPresenter extends BasePresenter<IndMerchantUpLoadQualifyContract.View>
        implements IndMerchantUpLoadQualifyContract.Presenter{

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public IndMerchantUpLoadQualifyPresenter(InNetInteractor inNetInteractor, Preferences preferences){
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }


    @Override
    public void upLoadIndMerQualify(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac){

        // Starts from the shared common parameter map, so the six keys added below sit alongside
        // its entries; a common entry with the same key would be overwritten by the argument.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId",partnerId);
        paramList.put("regMobileNo",regMobileNo);
        paramList.put("mchtId",mchtId);
        paramList.put("imgArch",imgArch);
        paramList.put("imgArchType",imgArchType);
        paramList.put("imgMac",imgMac);

        // Subscribing on the IO scheduler keeps the network call off the UI thread, while
        // observeOn makes the callbacks below touch the view on the main thread; compose ties the
        // subscription to the view's lifecycle.
        inNetInteractor.upLoadIndMerQualiy(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().upLoadIndMerQualified(response);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors fall into three tiers: no network, API errors, and everything else,
                    // which gets a generic message.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Three specific API codes send the user to the login screen with a
                        // code-specific message; any other API code shows the exception's own
                        // message.
                        if ("10010038".equals(((ApiException) throwable).getCode())
                                || "10010049".equals(((ApiException) throwable).getCode())
                                ||"10010039".equals(((ApiException) throwable).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if("10010049".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
