/*
 * Sends an individual merchant's base-info registration request and loads address data for that
 * screen, reporting each outcome to the bound view. Both public methods build their request the
 * same way. They start from the common parameter map in Preferences, add the stored session
 * identifiers and the call's own fields, serialize the map to JSON with Gson, pass it through
 * Packer.signAndEncrypt, and hand the resulting string map to InNetInteractor. The request runs on
 * the IO scheduler and the callbacks arrive on the Android main thread, so they may touch the UI.
 * A view must be attached before either method is called, because getView() is used while the
 * chain is being built.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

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

public class IndMerchantBaseInfoPresenter extends BasePresenter<IndMerchantBaseInfoContract.View> implements IndMerchantBaseInfoContract.Presenter  {
    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public IndMerchantBaseInfoPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    @Override
    public void MchtJoin(String legalerName, String legalerIdcard, String legalerMob, String products, String mchtSource,String mcc,String legalerIdcardExpdate,String address) {
        // The common map is the base, and the keys put below are added to it; a key already in it
        // with the same name is replaced by the value put here.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));
        // The merchant type is not a parameter; it is whatever an earlier step saved under
        // "innettype".
        paramsList.put("mchtType",preferences.getStringSharedPreferencesData("innettype"));
        paramsList.put("legalerName",legalerName);
        paramsList.put("legalerIdcard",legalerIdcard);
        paramsList.put("legalerMob",legalerMob);
        paramsList.put("products",products);
        paramsList.put("mchtSource",mchtSource);
        paramsList.put("mcc",mcc);

        paramsList.put("legalerIdcardExpdate",legalerIdcardExpdate);
        // Province and city codes come from preferences, and the district is read from the stored
        // "areaCode" key. Only the typed street address arrives as an argument, and it is sent
        // under "mchtAddr".
        paramsList.put("provinceCode",preferences.getStringSharedPreferencesData("provinceCode"));
        paramsList.put("cityCode",preferences.getStringSharedPreferencesData("cityCode"));
        paramsList.put("districtCode",preferences.getStringSharedPreferencesData("areaCode"));

        paramsList.put("mchtAddr",address);

        // The signature is computed over this JSON string, so every parameter must be put into the
        // map before this line; anything added afterwards would not reach the request.
        HashMap<String, String> encrypt = Packer.signAndEncrypt(new Gson().toJson(paramsList));
        inNetInteractor.MchtJoin(encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((getCodeResponse) -> {
                    // The success handler only forwards the response and does not hide the
                    // progress dialog itself; that is left to the view's result handler.
                    getView().onGetMchtJoinResult(getCodeResponse);
                }, (e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three API codes route the user to login; any other API code shows the
                        // server's own message. For example, code "10010049" passes this test,
                        // fails the first inner check and gets the second message, while
                        // "10010039" falls to the last message before toLogin is called.
                        if ("10010038".equals(((ApiException) e).getCode()) ||"10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "TOKEN过期，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Any throwable that is neither NoNetworkException nor ApiException gets
                        // this fixed connection-failure message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getAddress() {
        // Only partnerId and regMobileNo are added to the common map here. The error handling
        // below matches MchtJoin line for line, so the two stay consistent only if they are edited
        // together.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        // Calling toString on the Gson output returns the same String, so the payload is the same
        // plain JSON form used in MchtJoin.
        HashMap<String, String> encrypt = Packer.signAndEncrypt(new Gson().toJson(paramsList).toString());
        inNetInteractor.getAddress(encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((response) -> {
                    getView().getAddressed(response);
                }, (e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) ||"10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "TOKEN过期，请重新登录";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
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
