/*
 * Sends the bank card screen's requests and routes their results back to the view. Each method
 * starts from the preferences' common parameter map and adds stored and caller values. It then
 * turns the map into JSON with Gson, passes that text through Packer.signAndEncrypt and hands the
 * result to SalesManInteractor. Requests run on the IO scheduler and callbacks run on the Android
 * main thread. Both methods map failures the same way: a network message, a redirect to login for
 * three API codes, the API message for other API errors, or a generic message.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.di.scope.PerActivity;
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
 * Annotated with the PerActivity scope. Both methods call getView() while subscribing and again in
 * every callback, so a view is expected to be attached before either runs.
 */
@PerActivity
public class InputBankCardInfoPresenter extends BasePresenter<InputBankCardInfoContract.View> implements InputBankCardInfoContract.Presenter {

    /**
     * Source of both network calls; it is set once in the constructor.
     */
    SalesManInteractor salesManInteractor;
    /**
     * Supplies the common parameter map and the stored partnerId, regMobileNo and mchid values.
     */
    Preferences preferences;

    /**
     * Constructor injection; Dagger supplies both dependencies through the generated factory.
     */
    @Inject
    public InputBankCardInfoPresenter(SalesManInteractor salesManInteractor, Preferences preferences) {
        this.salesManInteractor = salesManInteractor;
        this.preferences = preferences;
    }

    /**
     * Submits the settlement account. Identity values come from preferences, while card, bank,
     * region, image and sub-bank values come from the caller. A success goes to
     * onGetSetlAccountResult without the progress dialog being hidden here; an error hides it
     * first.
     */
    @Override
    public void SetlAccount(String setlAccountNo, String recvBankNo, String recvBankName, String accMobileNo, String provinceCode, String cityCode, String districtCode, String imgArch,
                            String imgArchType, String imgMac,String recvSubBankName) {

        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        // The value stored under the key "mchid" is sent under the request key "mchtId".
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("mchtId", preferences.getStringSharedPreferencesData("mchid"));
        // applyType is fixed to "RealName" for this request whatever the caller passes.
        paramsList.put("applyType", "RealName");
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvBankName", recvBankName);
        paramsList.put("accMobileNo", accMobileNo);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);

        // The card image value is sent as setlCardImgPosi and its MAC as imgPosiMac, while the
        // type keeps the name imgArchType.
        paramsList.put("setlCardImgPosi",imgArch);
        paramsList.put("imgArchType",imgArchType);
        paramsList.put("imgPosiMac",imgMac);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("recvBankNo", recvBankNo);

        // The order is map to JSON, JSON through Packer.signAndEncrypt, request on
        // Schedulers.io(), results on the main thread, then the view's lifecycle transformer
        // composed in before subscribing.
        salesManInteractor.SetlAccount(Packer
                .signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> {
                            getView().onGetSetlAccountResult(getCodeResponse);
                        },
                        e -> {
                            // The stack trace is printed for every error before it is classified.
                            e.printStackTrace();
                            // The progress dialog is hidden on every error branch before any
                            // message or navigation.
                            getView().hideProgressDialog();
                            // A NoNetworkException shows a fixed network-problem message and is
                            // never treated as an API error.
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                // These three codes leave the screen for login, each with its own
                                // message. For example, code 10010049 selects the token-error text
                                // passed to toLogin.
                                if ("10010038".equals(((ApiException) e).getCode())
                                        || "10010049".equals(((ApiException) e).getCode())
                                        || "10010039".equals(((ApiException) e).getCode())) {
                                    String msg = "";
                                    if ("10010038".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN过期，请重新登录";
                                    else if ("10010049".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN错误，请重新登录";
                                    else
                                        msg = "该账号已在其他设备登录，请重新登录";
                                    getView().toLogin(msg);
                                } else {
                                    // Other API errors show the message carried by the exception
                                    // itself.
                                    getView().showErrorMsg(e.getMessage());
                                }
                            } else {
                                // Any error that is neither NoNetworkException nor ApiException
                                // gets a generic connection-failure message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        });
    }

    /**
     * Requests region data using partnerId and regMobileNo read from preferences, with no caller
     * arguments. The response goes to getAddressed, and errors follow the same mapping as
     * SetlAccount.
     */
    @Override
    public void getAddress() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        salesManInteractor.getAddress(Packer
                .signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                            getView().getAddressed(response);
                        },
                        e -> {
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                if ("10010038".equals(((ApiException) e).getCode())
                                        || "10010049".equals(((ApiException) e).getCode())
                                        || "10010039".equals(((ApiException) e).getCode())) {
                                    String msg = "";
                                    if ("10010038".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN过期，请重新登录";
                                    else if ("10010049".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN错误，请重新登录";
                                    else
                                        msg = "该账号已在其他设备登录，请重新登录";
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
