/*
 * Builds and sends the order-screen requests (express address change, shipping address lookup,
 * payment, order check, order detail, coupon unfreeze) and passes each reply to the bound view.
 * Each method starts from the map returned by getCommonParamMap and puts partnerId and regMobileNo
 * from stored preferences into it, plus its own arguments. It then serializes the map with Gson,
 * packs it with Packer.signAndEncrypt and hands the packed string to the matching
 * ShoppingInteractor call. The call runs on the io scheduler and its result is delivered on the
 * Android main thread. The view's lifecycle transformer is composed into the chain. Each handler
 * hides the progress dialog, and errors split into no-network, API error by code, or anything
 * else.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class EnSureOrderPresenter extends BasePresenter<EnSureOrderContract.View>
        implements EnSureOrderContract.Presenter {
    /**
     * Set once by the injected constructor; every request method reaches the server only through
     * this interactor.
     */
    ShoppingInteractor shoppingInteractor;
    /**
     * Supplies both the common parameter map and the stored partnerId and regMobileNo that every
     * request carries.
     */
    Preferences preferences;

    /**
     * Dagger calls this constructor through EnSureOrderPresenter_Factory.get(), so both
     * dependencies come from their providers.
     */
    @Inject
    public EnSureOrderPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences) {
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }

    /**
     * Success goes to OnTermExpressAddrModify. API errors other than the three re-login codes only
     * show the exception message, so the view gets no error code here.
     */
    @Override
    public void termExpressAddrModify(String orderNo, String expressName, String expressMobile, String expressAddr) {
        // HashMap.put replaces existing keys, so any same-named entry already in the common map is
        // overwritten by the values put below.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("orderNo", orderNo);
        paramList.put("expressName", expressName);
        paramList.put("expressMobile", expressMobile);
        paramList.put("expressAddr", expressAddr);
        // Gson renders the map as one JSON object string, which is then packed. getView() is
        // dereferenced while the chain is built, so a view must already be attached when this
        // method is called.
        shoppingInteractor.TermExpressAddrModify(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // The dialog is closed on both the success path and the error path, before the
                    // view receives anything.
                    getView().hideProgressDialog();
                    getView().OnTermExpressAddrModify(response);
                }, e -> {
                    // The stack trace is printed for every failure before it is classified.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Failures are checked as NoNetworkException first, then ApiException by code.
                    // Any other throwable falls to the generic connection message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        // Only these three codes end the session. Any other ApiException code
                        // takes the else branch.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            // The nested ternary picks the message. 10010038 selects the first
                            // string and 10010049 the second. 10010039, the only other code that
                            // can reach this line, selects the third.
                            String msg = "10010038".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" : "10010049".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" :
                                    "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            // toLogin receives the chosen message, so the view decides how to show
                            // it before logging in again.
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Reached for any throwable that is neither NoNetworkException nor
                        // ApiException.
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Sends only the identity fields. Unlike termExpressAddrModify, API failures outside the
     * re-login codes go to getShoppingAddressFailed with the code and message, so the view can
     * react per code.
     */
    @Override
    public void getShoppingAddress() {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        shoppingInteractor.getShoppingAddress(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getShoppingAddressed(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" : "10010049".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" :
                                    "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            getView().toLogin(msg);
                        } else {
                            getView().getShoppingAddressFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * The order number, amount and pay type are sent exactly as the caller passes them, with no
     * formatting or validation here. Other API failures go to onAlipayedFailed with their code.
     */
    @Override
    public void getAlipay(String orderNo, String orderAmt, String payType) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("orderNo", orderNo);
        paramList.put("orderAmt", orderAmt);
        paramList.put("payType", payType);
        shoppingInteractor.getAlipay(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getAlipayed(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" : "10010049".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" :
                                    "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            getView().toLogin(msg);
                        } else {
                            getView().onAlipayedFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * The failure handler hides the dialog before printing the trace. Other API failures go to
     * getOrderChkFailed with the code and message.
     */
    @Override
    public void getOrderChk(String orderNo) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("orderNo", orderNo);
        shoppingInteractor.getOrderChk(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getOrderChk(response);
                }, e -> {
                    getView().hideProgressDialog();
                    e.printStackTrace();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" : "10010049".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" :
                                    "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            getView().toLogin(msg);
                        } else {
                            getView().getOrderChkFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Success calls getOrderDetailed. Other API errors only show the message, as in
     * termExpressAddrModify.
     */
    @Override
    public void getOrderDetail(String orderNo) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("orderNo", orderNo);
        shoppingInteractor.getOrderDetail(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().getOrderDetailed(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "10010038".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" : "10010049".equals(((ApiException) e).getCode()) ?
                                    "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55" :
                                    "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * 解冻抵扣券
     * @param orderNo
     * @param couponCode
     * @param discAmt
     */
    @Override
    public void CouponCodeUnfreeze(String orderNo,String couponCode,String discAmt) {
        // The preferences are read inline rather than into locals, which gives the same map
        // contents as the other methods.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramList.put("orderNo", orderNo);
        paramList.put("couponCode", couponCode);
        paramList.put("discAmt", discAmt);
        // The chain and the error routing match termExpressAddrModify. Success goes to
        // OnGetCouponCodeUnfreezeResult.
        shoppingInteractor.CouponCodeUnfreeze(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().hideProgressDialog();
                    getView().OnGetCouponCodeUnfreezeResult(response);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e)
                                .getCode()) || "10010039".equals(((ApiException) e)
                                .getCode())) {
                            // The same three-way code-to-message choice as in the other methods,
                            // written with literal strings.
                            String msg = "10010038".equals(((ApiException) e).getCode()) ? "TOKEN过期，请重新登录" : "10010049".equals(((ApiException)
                                    e).getCode()) ? "TOKEN错误，请重新登录" : "该账号已在其他设备登录，请重新登录";
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
