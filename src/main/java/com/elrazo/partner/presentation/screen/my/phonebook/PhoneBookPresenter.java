/*
 * Loads the phone book for the view. ContactList builds the request from stored login values and
 * the group type, signs and encrypts it, and runs the call through HomeInteractor. The call runs
 * on the io scheduler and its results arrive on the Android main thread, bound to the view's
 * lifecycle by the transformer the view supplies. Success goes straight to onGetContactList; each
 * failure hides the progress dialog and leads to either a message or a return to login.
 */
package com.elrazo.partner.presentation.screen.my.phonebook;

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

public class PhoneBookPresenter extends BasePresenter<PhoneBookContract.View> implements PhoneBookContract.Presenter {

    HomeInteractor homeInteractor;
    Preferences preferences;



    @Inject
    public PhoneBookPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void ContactList(String groupType) {
        // Starts from the common parameters, then adds the partner id and registered mobile read
        // from preferences, plus the group type, for which the activity passes an empty string.
        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("groupType",groupType);
        // The map is serialized to JSON with Gson, and Packer turns it into the string map that
        // the interactor receives.
        final HashMap<String, String> params = Packer.signAndEncrypt(new Gson().toJson(paramsList).toString());
        // getView() is read at subscribe time, so the view must be attached by then; compose
        // applies the view's lifecycle transformer before subscribing.
        homeInteractor.ContactList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getRxLifeCycle())
                .subscribe((response)->{
                    getView().onGetContactList(response);
                },(e)->{
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if (e instanceof ApiException) {
                        // Three codes end the session, and each sends the user to login with its
                        // own message; any other API error shows the server's message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()+"")||"10010039".equals(((ApiException) e).getCode()+"")) {
                            String str;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                str = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                str = "TOKEN错误，请重新登录";
                            }  else {
                                str = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(str);

                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    }
                    else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

}
