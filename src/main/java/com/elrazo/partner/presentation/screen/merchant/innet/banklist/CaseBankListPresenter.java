/*
 * Loads the bank list for a CaseBankListContract view. HeadBank adds partnerId, regMobileNo and a
 * fixed sourceId to the common preference parameters, serializes them to JSON, and signs and
 * encrypts the result with Packer. It then sends the packed map through InNetInteractor. The
 * request runs on an IO thread and reports back on the main thread, bound to the view's lifecycle.
 * Success hands the response to onGetHeadBank; every outcome hides the progress dialog first.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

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

public class CaseBankListPresenter extends BasePresenter<CaseBankListContract.View> implements CaseBankListContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public CaseBankListPresenter(InNetInteractor inNetInteractor,
                                 Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    @Override
    public void HeadBank() {
        // The extra keys go into the map returned by getCommonParamMap before serialization, so
        // they travel in the same JSON object as the common parameters.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramList.put("sourceId", "02");
        HashMap<String, String> param = Packer.signAndEncrypt(new Gson().toJson(paramList).toString());
        inNetInteractor.HeadBank(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(headBankResponse -> {
                    getView().hideProgressDialog();
                    getView().onGetHeadBank(headBankResponse);

                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors are sorted in order. No network gives a fixed network message. An
                    // ApiException with one of the three session codes goes to login with a
                    // code-specific message. Any other ApiException shows its own message, and
                    // anything else shows a generic connection-failure message.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Token expired, token invalid or logged in elsewhere: send the user back to login
                        if ("10010038".equals(((ApiException) throwable).getCode())
                                || "10010049".equals(((ApiException) throwable).getCode())
                                || "10010039".equals(((ApiException) throwable).getCode())) {
                            String error;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                error = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                error = "TOKEN错误，请重新登录";
                            } else {
                                error = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(error);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
