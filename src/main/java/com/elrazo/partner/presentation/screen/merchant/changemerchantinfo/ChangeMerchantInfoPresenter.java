/*
 * Sends the merchant terminal screen's network requests and routes the replies to the view. Each
 * public method starts from the common parameter map in Preferences and adds its own fields. It
 * serialises the map to JSON with Gson, signs and encrypts it through Packer, and passes that
 * single string to the matching SalesManInteractor call. The request runs on the io scheduler, and
 * results are observed on the Android main thread. The view's lifecycle transformer is composed
 * in, so the subscription is tied to the view. Every callback hides the progress dialog first,
 * then either delivers the response or sorts the error into no network, a re-login code, another
 * API error, or any other failure.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SalesManInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class ChangeMerchantInfoPresenter extends BasePresenter<ChangeMerchantInfoContract.View>
        implements ChangeMerchantInfoContract.Presenter {

    /**
     * Performs the remote calls; set only through the injected constructor.
     */
    SalesManInteractor salesManInteractor;
    /**
     * Supplies the common request parameters and the stored partnerId and regMobileNo values that
     * some requests read instead of taking them as arguments.
     */
    Preferences preferences;

    /**
     * Called by the Dagger factory with provider values; both dependencies must be set before any
     * request method runs.
     */
    @Inject
    public ChangeMerchantInfoPresenter(Preferences preferences,SalesManInteractor salesManInteractor) {
        this.salesManInteractor=salesManInteractor;
        this.preferences = preferences;
    }


    /**
     * Puts all five arguments into the map unconditionally, so a null or empty argument is still
     * placed under its key; a successful reply goes to getUnBindTermialed.
     */
    @Override
    public void getUnBindTermianl(String partnerId, String regMobileNo, String mchtId, String devSn, String unbindReason) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId",partnerId);
        paramList.put("regMobileNo",regMobileNo);
        paramList.put("mchtId",mchtId);
        paramList.put("devSn",devSn);
        paramList.put("unbindReason", unbindReason);
        // The interactor receives only the signed and encrypted JSON string, so every request
        // field must already be in the map at this point.
        salesManInteractor.getUnbindTerminal(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<UnBindTerminalResponse>getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is hidden on the success path here and on the error path below,
                    // so the view is never left showing it once the request ends.
                    getView().hideProgressDialog();
                    getView().getUnBindTermialed(response);
                }, e -> {
                    getView().hideProgressDialog();
                    e.printStackTrace();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Only these three codes send the user back to login. The inner chain
                        // picks the message, and its final else can only be reached by "10010039"
                        // because the outer test admits no other code. For example, "10010049"
                        // fails the first inner test, matches the second, and toLogin receives the
                        // second message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())||"10010039"
                                .equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);

                        } else {
                            // Any other API error code shows the server's message unchanged.
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Any throwable that is neither NoNetworkException nor ApiException gets a
                        // fixed connection-failure message.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    /**
     * 查询终端
     */
    @Override
    public void queryTerminal(String partnerId, String regMobileNo, String mchtName, String mchtId, String stDate,
                              String edDate) {
        // This overload puts all six fields unconditionally, while the paged overload below leaves
        // out optional fields that are empty.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("mchtName", mchtName);
        paramsList.put("mchtId", mchtId);
        paramsList.put("stDate", stDate);
        paramsList.put("edDate", edDate);
        salesManInteractor.queryTerminal(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<QueryTerminalResponse>getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onGetQueryTerminalResult(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                ||"10010039"
                                .equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Unlike the unbind, bind and single-terminal calls, other API errors
                            // go to getTerminalFailed with both the code and the message, so the
                            // view can react per code.
                            getView().getTerminalFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
    //查询终端
    @Override
    public void queryTerminal(String partnerId,String regMobileNo,String mchtName,String mchtId,String stDate,String edDate,String product,int pageNum,int pageSize) {
        // partnerId, regMobileNo and mchtName are always sent. mchtId, stDate, edDate and product
        // are added only when TextUtils.isEmpty is false, which excludes both null and "". For
        // example, product null and mchtId "" leave both keys out of the JSON.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("mchtName", mchtName);
        if (!TextUtils.isEmpty(mchtId)){
            paramsList.put("mchtId", mchtId);
        }
        if (!TextUtils.isEmpty(stDate)){
            paramsList.put("stDate",stDate);
        }
        if (!TextUtils.isEmpty(edDate)){
            paramsList.put("edDate",edDate);
        }
        if (!TextUtils.isEmpty(product)){
            paramsList.put("product",product);
        }
        // The page values are stored as boxed Integers, so Gson writes them as JSON numbers rather
        // than strings.
        paramsList.put("pageNum",pageNum);
        paramsList.put("pageSize",pageSize);
        salesManInteractor.queryTerminal(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<QueryTerminalResponse>getRxLifeCycle())
                .subscribe(response -> {
                     getView().hideProgressDialog();
                     // Uses the same view callback as the unpaged overload, so the view handles
                     // both query forms in one place.
                     getView().onGetQueryTerminalResult(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if (e instanceof ApiException){
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode())
                                ||"10010039"
                                .equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().getTerminalFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    }
                    else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    /**
     * 绑定终端
     */
    @Override
    public void bindTerminal(String mchtName, String mchtId, String stDate, String edDate, String productScope,String devSn,String devChangeFlag,String devKindId) {
        // partnerId and regMobileNo are read from the stored preferences rather than taken as
        // arguments, so those keys must already hold values when this is called.
        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("mchtId", mchtId);
        paramsList.put("devSn", devSn);
        // productScope and devChangeFlag are always sent; only the two dates are optional and are
        // skipped when null or empty.
        paramsList.put("productScope",productScope);
        if (!TextUtils.isEmpty(stDate)){
            paramsList.put("stDate", stDate);
        }
        if (!TextUtils.isEmpty(edDate)){
            paramsList.put("edDate",edDate);
        }
        paramsList.put("devChangeFlag", devChangeFlag);
        salesManInteractor.bindTerminal(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<BindTerminalResponse>getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().onBindTerminalResult(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if (e instanceof ApiException){
                        if ("10010038".equals(((ApiException) e).getCode())||"10010049".equals(((ApiException) e).getCode())
                                ||"10010039"
                                .equals(((ApiException) e).getCode())){
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            // Non-login API errors show the server message here rather than going
                            // to getTerminalFailed as the query calls do.
                            getView().showErrorMsg(e.getMessage());
                        }
                    }else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void TermOneInfo(String devSn, String mchtId ) {
        // The request carries the common parameters, the stored partnerId and regMobileNo, and
        // devSn.
        HashMap<String,Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId",partnerId);
        paramsList.put("regMobileNo",regMobileNo);
        paramsList.put("devSn", devSn);
        salesManInteractor.TermOneInfo(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<TermOneInfoResponse>getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    // The single-terminal reply is delivered to onTermOneInfo; errors follow the
                    // same routing as bindTerminal.
                    getView().onTermOneInfo(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException){
                        getView().showErrorMsg("网络出问题了");
                    }else if (e instanceof ApiException){
                        if ("10010038".equals(((ApiException) e).getCode())||"10010049".equals(((ApiException) e).getCode())
                                ||"10010039"
                                .equals(((ApiException) e).getCode())){
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())){
                                msg = "TOKEN过期，请重新登录";
                            }else if ("10010049".equals(((ApiException) e).getCode())){
                                msg = "TOKEN错误，请重新登录";
                            }else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        }else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    }else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
