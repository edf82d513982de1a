/*
 * Presenter for the screen that changes a merchant's settlement account: it loads address data and
 * submits the edited account details to the server. Both calls start from the common parameter map
 * in Preferences and add the stored partnerId and regMobileNo. The map is serialized with Gson,
 * passed through Packer.signAndEncrypt, and sent through SalesManInteractor. Each Observable runs
 * on the io scheduler, delivers on the main thread, and is tied to the view's lifecycle through
 * compose. Both methods turn errors into the same view calls: a network message, a redirect to
 * login for three session codes, the server's message, or a generic connection failure.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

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

/**
 * 更改入网 用户结算信息
 *
 */
public class ChangeMerchantSetlInfoPresenter extends BasePresenter<ChangeMerchantSetlInfoContract.View>
        implements ChangeMerchantSetlInfoContract.Presenter {

    /**
     * Supplies the common request parameters and the partnerId and regMobileNo values saved in
     * shared preferences.
     */
    Preferences preferences;

    /**
     * Performs the network calls; each method takes the single signed and encrypted JSON string
     * that Packer produces.
     */
    SalesManInteractor salesManInteractor;

    @Inject
    public ChangeMerchantSetlInfoPresenter(
            Preferences preferences, SalesManInteractor salesManInteractor) {
        this.preferences = preferences;
        this.salesManInteractor = salesManInteractor;
    }

    @Override
    public void getAddress() {
        // The common map is the base, so the two put calls below overwrite any partnerId or
        // regMobileNo keys it already holds.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        // subscribeOn moves the request off the UI thread and observeOn brings results back to it,
        // because the view callbacks touch widgets; compose ties the subscription to the view's
        // lifecycle through getRxLifeCycle.
        salesManInteractor.getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // On success the response is only forwarded; hideProgressDialog is called only
                    // on the error path here.
                    getView().getAddressed(response);
                }, (throwable) -> {
                    // The progress dialog is hidden before the error is classified, so every error
                    // branch below leaves it closed.
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // These three codes mean the session is no longer usable: an expired
                        // token, a wrong token, or a login on another device. Each one ends in
                        // toLogin with a matching message instead of an error toast.
                        if ("10010038".equals(((ApiException) throwable).getCode())
                                || "10010049".equals(((ApiException) throwable).getCode())
                                || "10010039".equals(((ApiException) throwable).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else if ("10010039".equals(((ApiException) throwable).getCode())) {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Any other ApiException shows the server's own message unchanged.
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        // Errors that are neither NoNetworkException nor ApiException get a fixed
                        // message telling the user the server could not be reached and to retry
                        // later.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    /**
     * 修改结算账户信息
     * @param mchtId 商户号
     * @param setlAccountNo 清算账户
     * @param recvBankNo 收款银行号
     * @param recvBankName 收款银行名称
     * @param recvSubBankName 收款支行名称
     * @param accMobileNo 账户预留手机号
     * @param provinceCode 省
     * @param cityCode  市
     * @param districtCode 区
     */
    @Override
    public void MchtSetlAccountUpd(String mchtId, String setlAccountNo, String recvBankNo, String recvBankName, String recvSubBankName, String accMobileNo, String provinceCode, String cityCode, String districtCode) {
        // The nine arguments go into the map as they are, with no checks, so a null argument
        // becomes a null map value. Gson's default settings leave null values out of the JSON.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("mchtId", mchtId);
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvBankName", recvBankName);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("accMobileNo", accMobileNo);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);
        salesManInteractor.MchtSetlAccountUpd(Packer.signAndEncrypt(new Gson().toJson(paramsList))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden before onMchtSetlAccountUpd gets the response, so the
                    // view can open another dialog or leave the screen without this one staying
                    // open.
                    getView().hideProgressDialog();
                    getView().onMchtSetlAccountUpd(response);
                }, (throwable) -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals(((ApiException) throwable).getCode())
                                || "10010049".equals(((ApiException) throwable).getCode())
                                || "10010039".equals(((ApiException) throwable).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else if ("10010039".equals(((ApiException) throwable).getCode())) {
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
