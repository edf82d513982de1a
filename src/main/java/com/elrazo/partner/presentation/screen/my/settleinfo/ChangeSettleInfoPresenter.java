/*
 * Sends an update of the partner's settlement account to the server and reports the outcome to its
 * view. The request map starts from the common parameters in Preferences and adds the stored
 * partnerId and regMobileNo plus the seven arguments. It is then serialized to JSON and passed
 * through Packer.signAndEncrypt, and the resulting string map goes to HomeInteractor. The call
 * runs on the IO scheduler and is observed on the main thread, where success goes to onGetResult
 * and failures become error messages or a re-login.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class ChangeSettleInfoPresenter extends BasePresenter<ChangeSettleInfoContract.View> implements ChangeSettleInfoContract.Presenter {

    HomeInteractor homeInteractor;

    Preferences preferences;

    @Inject
    public ChangeSettleInfoPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void PartnerSetlAccountUpd(String setlAccountName, String setlAccountNo, String recvBankNo, String recvBankName, String accMobileNo,String setlCardImgPosi, String imgPosiMac) {

        HashMap<String, Object> paramList = preferences.getCommonParamMap();  //公共参数
        // Identity values come from stored preferences rather than arguments, so they must already
        // be saved before this runs.
        paramList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo",preferences.getStringSharedPreferencesData("regMobileNo"));
        paramList.put("setlAccountName",setlAccountName);
        paramList.put("setlAccountNo",setlAccountNo);
        paramList.put("recvBankNo",recvBankNo);
        paramList.put("recvBankName",recvBankName);
        paramList.put("accMobileNo",accMobileNo);
        paramList.put("setlCardImgPosi",setlCardImgPosi);
        paramList.put("imgPosiMac",imgPosiMac);
        String paramString = new Gson().toJson(paramList).toString();
        // Signing covers the complete JSON string, so every parameter must be in the map before
        // this line.
        HashMap<String, String> param = Packer.signAndEncrypt(paramString);

        homeInteractor.PartnerSetlAccountUpd(param)  //修改结算信息
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(modeInfoResponse -> {
                            // Both outcomes hide the progress dialog first, so the caller is
                            // expected to have shown it.
                            getView().hideProgressDialog();
                            getView().onGetResult(modeInfoResponse);
                        },
                        e -> {
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                // Three specific API codes each pick their own message and send
                                // the user to login through toLogin. Any other ApiException shows
                                // the exception's message as is.
                                if("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())){
                                    String toastString;
                                    if("10010038".equals(((ApiException) e).getCode())){
                                        toastString = "TOKEN过期，请重新登录";
                                    }else if("10010049".equals(((ApiException) e).getCode())){
                                        toastString = "TOKEN错误，请重新登录";
                                    }else{
                                        toastString = "该账号已在其他设备登录，请重新登录";
                                    }
                                    getView().toLogin(toastString);
                                }else{
                                    getView().showErrorMsg(e.getMessage());
                                }

                            } else {
                                // Errors that are neither NoNetworkException nor ApiException get
                                // one generic connection-failure message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        });
    }

}
