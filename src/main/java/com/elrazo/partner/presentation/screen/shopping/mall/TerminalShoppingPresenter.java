/*
 * Asks the server for terminal information for a partner and shows the reply through its view.
 * getTerminalInfo builds its request the same way as the detail presenter. It starts from the
 * common parameters in Preferences, adds its own keys, converts the map to Gson JSON and packs it
 * with Packer.signAndEncrypt before calling the interactor. The call runs on the IO scheduler,
 * delivers on the main thread and passes through the view's lifecycle transformer. Success and
 * failure both hide the progress dialog first.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.TerminalResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class TerminalShoppingPresenter extends BasePresenter<TerminalShoppingContract.View> implements TerminalShoppingContract.Presenter
{
    ShoppingInteractor shoppingInteractor;
    Preferences preferences;
    @Inject
    public TerminalShoppingPresenter(ShoppingInteractor shoppingInteractor , Preferences preferences){
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }
    @Override
    public void getTerminalInfo(String partnerId, String mobileNo, String devGoodsKind)
    {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", partnerId);
        // The mobileNo argument is sent under the key regMobileNo, not mobileNo.
        paramList.put("regMobileNo", mobileNo);
        paramList.put("devGoodsKind", devGoodsKind);
        // saleWay is always sent as the fixed string "1", and callers cannot change it.
        paramList.put("saleWay", "1");
        String json = new Gson().toJson(paramList);
        Flowable<TerminalResponse> observable = shoppingInteractor.getTerminalInfo(Packer.signAndEncrypt(json.toString()));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(terminalResponse -> {
                    getView().hideProgressDialog();
                    getView().getTerminalInfoed(terminalResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Codes 10010038 and 10010049 get their own login messages, while 10010039
                        // keeps the default one. All three send the user to login.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())){
                            String msg = "该账号已在其他设备登录，请重新登录";
                            if ("10010038".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) throwable).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().getTerminalFailed(((ApiException) throwable).getCode(), throwable.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
