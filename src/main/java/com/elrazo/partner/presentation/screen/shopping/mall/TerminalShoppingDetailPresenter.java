/*
 * Sends a terminal purchase order to the server and reports the outcome to its view. getTermPurch
 * adds the order fields to the common parameter map from Preferences and turns the map into JSON
 * with Gson. It then signs and encrypts the JSON with Packer and passes the result to the shopping
 * interactor. The request runs on the IO scheduler, delivers on the Android main thread and passes
 * through the view's lifecycle transformer. Success and failure both hide the view's progress
 * dialog first. Failures are then sorted by exception type and server code into a network message,
 * a return to login, a missing-address callback or a shown error.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TerminalShoppingDetailPresenter extends BasePresenter<TerminalShoppingDetailContract.View> implements TerminalShoppingDetailContract.Presenter
{
    ShoppingInteractor shoppingInteractor;
    Preferences preferences;
    @Inject
    public TerminalShoppingDetailPresenter(ShoppingInteractor shoppingInteractor , Preferences preferences){
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }
    @Override
    public void getTermPurch(String partnerId, String regMobileNo, String totalCnt, String totalAmt, List<GoodPurchInfo> goodsPurchInfo)
    {
        // The common map is the base, and the five order keys below are put on top of it, so any
        // key of the same name already in it is replaced.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("totalCnt", totalCnt);
        paramList.put("totalAmt", totalAmt);
        paramList.put("goodsPurchInfo", goodsPurchInfo);
        String json = new Gson().toJson(paramList);
        Flowable<TermPurchResponse> observable = shoppingInteractor.getTermPurch(Packer.signAndEncrypt(json.toString()));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(termPurchResponse -> {
                    getView().hideProgressDialog();
                    getView().getTermPurched(termPurchResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Codes 10010038, 10010049 and 10010039 all send the user to login. The
                        // first two overwrite the default message with their own, so only 10010039
                        // keeps the default one.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())){
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else if ("20020041".equals(((ApiException) throwable).getCode())){
                            getView().noAddress();
                        }else {
                            getView().showErrorMsg(throwable.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
