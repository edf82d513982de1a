/*
 * Submits an individual merchant's settlement-account details and loads address data for that
 * screen, reporting each outcome to the bound view. Both public methods start from the common
 * parameter map in Preferences and add the stored identifiers and the call's own fields. They then
 * serialize the map with Gson, sign and encrypt it with Packer, and pass the resulting string map
 * to InNetInteractor. The work runs on the IO scheduler, and results return on the Android main
 * thread through the view's lifecycle transformer. Failures are sorted into four groups: no
 * network, three API codes that route to login, other API errors, and everything else.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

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

public class IndMerchantSetlInfoPresenter extends BasePresenter<IndMerchantSetlInfoContract.View> implements IndMerchantSetlInfoContract.Presenter  {
    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public IndMerchantSetlInfoPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    @Override
    public void SetlAccount(String setlAccountNo, String recvBankNo,
                            String recvBankName, String accMobileNo,
                            String provinceCode,String cityCode,String districtCode,String imgArch ,String imgArchType,
                            String imgMac,String vldCrCardNo,String vldCrCardMob ,String setlAccountExpdate, String recvSubBankName, String detain
                            ) {
        // The common map is the base; a key put below replaces any key of the same name already in
        // it.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));
        // mchtId is read from the "mchid" preference, so an earlier step must have saved a
        // merchant id. If none was saved, whatever getStringSharedPreferencesData returns for a
        // missing key is sent.
        paramsList.put("mchtId",preferences.getStringSharedPreferencesData("mchid"));
        // These are fixed values, the same on every call whatever the arguments: setlAccountType
        // "S", applyType "IndivUpload" and, further down, setlAccountOwner "1".
        paramsList.put("setlAccountType","S");
        paramsList.put("applyType","IndivUpload");
        paramsList.put("setlAccountNo",setlAccountNo);
        paramsList.put("recvBankNo",recvBankNo);
        paramsList.put("recvBankName",recvBankName);
        paramsList.put("accMobileNo",accMobileNo);
        // Unlike the base-info step, the province, city and district codes come from the caller
        // here, not from preferences.
        paramsList.put("provinceCode",provinceCode);
        paramsList.put("cityCode",cityCode);

        paramsList.put("districtCode",districtCode);

        // The argument names and request keys differ: imgArch is sent as "setlCardImgPosi" and
        // imgMac as "imgPosiMac", while imgArchType keeps its own name.
        paramsList.put("setlCardImgPosi",imgArch);
        paramsList.put("imgArchType",imgArchType);
        paramsList.put("imgPosiMac",imgMac);

        paramsList.put("vldCrCardNo",vldCrCardNo);
        paramsList.put("vldCrCardMob",vldCrCardMob);

        paramsList.put("setlAccountExpdate",setlAccountExpdate);

        paramsList.put("recvSubBankName",recvSubBankName);
        paramsList.put("detain",detain);
        paramsList.put("setlAccountOwner","1");

        // Every put must come before this line, because the signature is computed over this JSON.
        HashMap<String, String> encrypt = Packer.signAndEncrypt(new Gson().toJson(paramsList));
        inNetInteractor.SetlAccount(encrypt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((getCodeResponse) -> {
                    // Success only forwards the response; hiding the progress dialog on success is
                    // up to the view's handler.
                    getView().onGetSetlAccountResult(getCodeResponse);
                }, (e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Example: an ApiException with code "10010038" passes this test and the
                        // first inner check, so toLogin receives the first message. Code
                        // "10010039" reaches the final else and gets the last message. Any other
                        // code shows e.getMessage().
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
        // Uses the same request and error handling as getAddress in the base-info presenter; only
        // partnerId and regMobileNo are added to the common map.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        // Calling toString on the Gson output returns the same String, so the payload is the plain
        // JSON.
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
