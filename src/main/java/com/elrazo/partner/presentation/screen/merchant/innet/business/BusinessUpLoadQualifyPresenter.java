/*
 * Sends a merchant qualification image upload for the business in-net flow and reports the outcome
 * to its view. upLoadBusinessPic adds six caller values to the common parameter map from
 * Preferences, serializes the map to JSON with Gson, passes it through Packer.signAndEncrypt and
 * hands the result to InNetInteractor.upLoadIndMerQualiy. The request runs on the RxJava io
 * scheduler and its callbacks run on the Android main thread, bound to the view's lifecycle
 * transformer. Success and failure both hide the progress dialog. Failures are sorted into network
 * errors, login errors and other API errors before the view is told.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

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

public class BusinessUpLoadQualifyPresenter extends BasePresenter<BusinessUpLoadQualifyContract.View> implements BusinessUpLoadQualifyContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public BusinessUpLoadQualifyPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }

    /**
     * getView() is called while the chain is built, so this method relies on getView() returning a
     * view at call time. The three image values go into the map as given, under imgArch,
     * imgArchType and imgMac.
     */
    @Override
    public void upLoadBusinessPic(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("mchtId", mchtId);
        paramList.put("imgArch", imgArch);
        paramList.put("imgArchType", imgArchType);
        paramList.put("imgMac", imgMac);

        inNetInteractor.upLoadIndMerQualiy(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().upLoadBusinessPiced(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three API codes each send the view to login with their own message; for
                        // example, code 10010049 produces the token-error text. Every other
                        // ApiException is passed on with its code.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，" + "请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Other API errors pass both the server code and the message, so the
                            // view can react per code instead of just showing text.
                            getView().upLoadBusinessPicFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

}
