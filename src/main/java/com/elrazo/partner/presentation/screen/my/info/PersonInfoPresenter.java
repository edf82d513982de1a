/*
 * Fetches partner info and updates the avatar by sending signed, encrypted requests through
 * HomeInteractor and passing results to the attached view. Each request starts from the common
 * parameter map and adds the stored mobile number and partner id. The map is serialized with Gson
 * and passed to Packer.signAndEncrypt. The call runs on the io scheduler and delivers on the main
 * thread, tied to the view's lifecycle. Both methods handle failures the same way.
 */
package com.elrazo.partner.presentation.screen.my.info;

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

/**
 * A view must be attached before either request, because getView() is called right away to get the
 * lifecycle transformer while the chain is built.
 */
public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.View> implements PersonInfoContract.Presenter{

    /**
     * Supplies the partner info and avatar request streams; it is set once by the injected
     * constructor.
     */
    HomeInteractor homeInteractor;
    /**
     * Supplies the common parameter map and the stored regMobileNo and partnerId values that each
     * request adds.
     */
    Preferences preferences;

    @Inject
    public PersonInfoPresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }


    @Override
    public void getPartnerInfo() {


        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));

        // The JSON form of the parameters becomes the signed, encrypted string map that the
        // interactor sends.
        HashMap<String, String> PInfo = Packer.signAndEncrypt(new Gson().toJson(paramsList));
        // The view callbacks run on the UI thread, and the compose step ends the subscription with
        // the view's lifecycle.
        homeInteractor.getPartnerInfo(PInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((response) -> {
                        getView().onGetPartnerInfo(response);
                }, (e) -> {
                    e.printStackTrace();
                    // Every failure hides the progress dialog before a message is chosen, while
                    // the success path only forwards the response.
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException){
                        // These three codes go to toLogin with their own message instead of
                        // showErrorMsg. For example, code 10010049 selects the second message. Any
                        // other API code shows the exception's own message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())){
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Errors that are neither network nor API exceptions get a fixed generic
                        // message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    @Override
    public void Avatar(String iconIdx) {

        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // iconType is always sent as "1", so only iconIdx changes between calls.
        paramsList.put("iconType", "1");
        paramsList.put("iconIdx", iconIdx);


        HashMap<String, String> AvatarIdx = Packer.signAndEncrypt(new Gson().toJson(paramsList));
        homeInteractor.Avatar(AvatarIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((response) -> {
                    getView().onGetAvatarResult(response);
                }, (e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException){
                        // Same routing as getPartnerInfo: the three codes send the user to login,
                        // and every other error shows a message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())){
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
