/*
 * Presenter that sends delivery-address requests to the server for the address edit screen and
 * hands the results to its view. Each public method starts from the common parameter map in
 * Preferences, adds partnerId and regMobileNo from stored preferences plus its own fields,
 * serializes the map with Gson, passes the JSON through Packer.signAndEncrypt and calls the
 * matching HomeInteractor method. Work runs on the io scheduler and results arrive on the Android
 * main thread, wrapped by the view's getRxLifeCycle transformer. All three methods share the same
 * error mapping, which either shows a message or sends the user back to login.
 */
package com.elrazo.partner.presentation.screen.my.address;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.AddDeliveryAddressResponse;
import com.elrazo.partner.data.response.ExpressInfoRemoveResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class AddDeliveryAddressPresenter extends BasePresenter<AddDeliveryAddressContract.View> implements AddDeliveryAddressContract.Presenter  {

    /**
     * Both dependencies come through the injected constructor and are used by every request
     * method.
     */
    HomeInteractor homeInteractor;
    Preferences preferences;
    @Inject
    public AddDeliveryAddressPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void AddDeliveryAddress(String recvName,String recvMobileNo,String recvAddr,String provinceCode,String cityCode,String districtCode,String isDefaultFlag,String recvAddrId) {
        // Request fields are added on top of whatever common entries getCommonParamMap returns; a
        // key set here replaces a common entry of the same name.
        HashMap<String, Object> paramsList = preferences. getCommonParamMap();
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("regMobileNo", (preferences.getStringSharedPreferencesData("regMobileNo")));
        paramsList.put("recvName", recvName);
        paramsList.put("recvMobileNo", recvMobileNo);
        paramsList.put("recvAddr", recvAddr);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode",cityCode);
        paramsList.put("districtCode", districtCode );
        paramsList.put("isDefaultFlag", isDefaultFlag);
        // With a null or empty recvAddrId the key is left out entirely, so the request carries no
        // address id; any other value is sent as is.
        if (!TextUtils.isEmpty(recvAddrId)){
            paramsList.put("recvAddrId",recvAddrId);
        }


        // getView() is called while the chain is built, so the presenter must have a view when
        // this method runs.
        homeInteractor
                .AddDeliveryAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((AddDeliveryAddressResponse loginResponse) ->
                {
                    // On success the progress dialog is hidden before the view gets the response.
                    getView().hideProgressDialog();
                    getView().onDeliveryAddress(loginResponse);
                }, throwable -> {
                    // Error mapping: NoNetworkException shows a network message; an ApiException
                    // with code 10010038, 10010049 or 10010039 sends the user to login with a
                    // code-specific message; any other ApiException shows its own message; every
                    // other throwable shows a generic server-connection failure message.
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // For example, code 10010049 fails the first check below, matches the
                        // second and calls toLogin with the token-error message, while code
                        // 10010039 falls to the else branch and gets the message about the account
                        // being signed in on another device.
                        if ("10010038".equals((((ApiException) throwable).getCode())) || "10010049".equals(((ApiException) throwable).getCode()) ||"10010039".equals(((ApiException) throwable).getCode())) {
                            String  msg="";
                            if ("10010038".equals((((ApiException) throwable).getCode()))){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Other API codes show the server-supplied message text.
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getAddress() {
        // Only the common parameters, partnerId and regMobileNo are sent; no address fields are
        // needed for this lookup.
        HashMap<String, Object> paramsList = preferences. getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);



        homeInteractor
                .getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((RegionCodeResponse response) ->{
                    // The response goes straight to getAddressed; in this method only the error
                    // path below hides the progress dialog.
                    getView().getAddressed(response);
                }, throwable -> {
                    throwable.printStackTrace();
                    // Same error mapping as AddDeliveryAddress, so changes to codes or messages
                    // have to be made in all three methods.
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals((((ApiException) throwable).getCode())) || "10010049".equals(((ApiException) throwable).getCode()) ||"10010039".equals(((ApiException) throwable).getCode())) {
                            String  msg="";
                            if ("10010038".equals((((ApiException) throwable).getCode()))){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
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


    @Override
    public void removeAddress(String recvAddrId) {
        // Removal identifies the address only by recvAddrId, sent alongside partnerId and
        // regMobileNo; unlike AddDeliveryAddress, the id is put into the map without an emptiness
        // check.
        HashMap<String, Object> paramsList = preferences. getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("recvAddrId",recvAddrId);



        // Calls expressInfoRemove on the interactor; the result is reported through
        // onRemoveAddress.
        homeInteractor
                .expressInfoRemove(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((ExpressInfoRemoveResponse response) ->{
                    getView().onRemoveAddress(response);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals((((ApiException) throwable).getCode())) || "10010049".equals(((ApiException) throwable).getCode()) ||"10010039".equals(((ApiException) throwable).getCode())) {
                            String  msg="";
                            if ("10010038".equals((((ApiException) throwable).getCode()))){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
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
