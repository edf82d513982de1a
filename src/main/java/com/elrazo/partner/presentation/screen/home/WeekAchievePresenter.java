/*
 * Loads the seven-income summary for WeekAchieveFragment. getSevenIncome builds a signed,
 * encrypted request from the common parameters plus the stored partnerId and regMobileNo, and
 * calls HomeInteractor.sevenIncome on the io scheduler. The result goes to onSevenIncomeResult on
 * the main thread. Failures hide the progress dialog; three ApiException codes whose messages ask
 * the user to log in again go to toLogin, and all other failures show a message. The view must be
 * attached before the call, because getView() is read while the chain is built.
 */
package com.elrazo.partner.presentation.screen.home;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class WeekAchievePresenter extends BasePresenter<WeekAchieveConstract.View> implements WeekAchieveConstract.Presenter {

    /**
     * Package-private fields set only by the constructor. preferences supplies every request
     * parameter.
     */
    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public WeekAchievePresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getSevenIncome() {
        // Unlike the month queries, no month or date field is added; only the common parameters
        // and the two identity fields are sent.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId =  preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo =  preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId",partnerId);
        paramList.put("regMobileNo",regMobileNo);

        homeInteractor.sevenIncome(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<SevenIncomeResponse>getRxLifeCycle())
                .subscribe(sevenIncomeResponse -> {
                    // The dialog is hidden before the result is delivered, and the failure path
                    // hides it too, so the dialog never outlives a delivered outcome.
                    getView().hideProgressDialog();
                    getView().onSevenIncomeResult(sevenIncomeResponse);
                }, error -> {
                    error.printStackTrace();
                    getView().hideProgressDialog();
                    // Network failures are reported by NoNetworkException, and other failures
                    // get a fallback message.
                    if (error instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (error instanceof ApiException) {
                        // For example, an ApiException with code 10010039 leads to toLogin with
                        // the message saying the account is logged in on another device. Any other
                        // code shows error.getMessage().
                        if ("10010038".equals(((ApiException) error).getCode()) ||
                                "10010049".equals(((ApiException) error).getCode()) || "10010039".equals(((ApiException) error).getCode())) {
                            String errorMsg = "";
                            if ("10010038".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN错误，请重新登录";
                            }else if ("10010039".equals(((ApiException) error).getCode())){
                                errorMsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(errorMsg);

                        } else {
                            getView().showErrorMsg(error.getMessage());
                        }
                    } else {
                        // Anything not recognized above gets a fixed connection-failed message,
                        // not the raw exception text.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
