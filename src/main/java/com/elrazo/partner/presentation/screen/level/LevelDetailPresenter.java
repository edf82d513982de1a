/*
 * Loads the partner's level detail and hands the outcome to the view. PartnerLevelDet builds
 * parameters from the shared request map plus the stored mobile number and partner id. It turns
 * them into JSON, signs and encrypts them with Packer, and sends them through HomeInteractor. The
 * call runs on an IO thread and delivers its result on the main thread. On success the presenter
 * hides the dialog and passes the response to onGetPartnerLevelDetResult; on failure it hides the
 * dialog and either sends the user to login or shows an error message.
 */
package com.elrazo.partner.presentation.screen.level;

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

public class LevelDetailPresenter extends BasePresenter<LevelDetailContract.View> implements  LevelDetailContract.Presenter {


    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public LevelDetailPresenter(HomeInteractor homeInteractor, Preferences preferences) {
              this.homeInteractor=homeInteractor;
              this.preferences=preferences;
    }

    @Override
    public void PartnerLevelDet() {

        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // compose with the view's lifecycle transformer ties the request to the view's lifetime.
        // This requires getView() to be non-null at the moment PartnerLevelDet is called.
        homeInteractor.PartnerLevelDet(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(loginResponse ->{
                    getView().hideProgressDialog();
                    getView().onGetPartnerLevelDetResult(loginResponse);
                },e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if(e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if(e instanceof ApiException){
                        // Each of the three codes routes to toLogin with its own message instead
                        // of a plain error toast.
                        if("10010038".equals(((ApiException) e).getCode())||"10010049".equals(((ApiException) e).getCode())
                                ||"10010039".equals(((ApiException) e).getCode())){
                            String msg;
                            if("10010038".equals(((ApiException) e).getCode())){
                                msg="TOKEN过期，请重新登录";
                            }else if("10010049".equals(((ApiException) e).getCode())){
                                msg="TOKEN错误，请重新登录";
                            }else{
                                msg="该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else{
                            getView().showErrorMsg(e.getMessage());
                        }
                    }else{
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
           }
}
