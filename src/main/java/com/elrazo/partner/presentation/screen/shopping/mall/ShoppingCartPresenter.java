/*
 * Runs the cart screen's five server calls and passes each result back to the view. Every method
 * starts from the shared common parameter map and adds the stored partnerId and regMobileNo. It
 * serializes the map with Gson, signs and encrypts the JSON with Packer, and hands it to the
 * matching ShoppingInteractor call. The work is subscribed on the IO scheduler and observed on the
 * Android main thread, where the dialog is hidden and then either the view callback or the error
 * handler runs. The error handler sends three specific ApiException codes to the view's toLogin
 * with a message and shows other failures as messages.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.ShoppingInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {

    /**
     * Both dependencies are set once by the constructor and are read by every request method.
     */
    ShoppingInteractor shoppingInteractor;
    Preferences preferences;
    /**
     * Every method calls getView() while building its chain and again in its callbacks, so a view
     * must be available both when a request starts and when its result arrives.
     */
    @Inject
    public ShoppingCartPresenter(ShoppingInteractor shoppingInteractor, Preferences preferences){
        this.shoppingInteractor = shoppingInteractor;
        this.preferences = preferences;
    }
    /**
     * Loads the current cart. saleWay is fixed at 1 instead of being taken from a caller, and it
     * is put as an Integer, so Gson writes it as a JSON number.
     */
    @Override
    public void shopCarQuery() {
        // The common map is fetched first, so the per-call keys put after it replace any entries
        // with the same name it already holds.
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("saleWay", 1);
        // The JSON is signed and encrypted before it is sent. The request runs on Schedulers.io()
        // and is observed on the main thread so the view callbacks can update the UI.
        shoppingInteractor.ShopCarQuery(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(shopCarQueryResponse -> {
                    // The dialog is hidden on both the success path and the error path, so it does
                    // not stay up after the request finishes.
                    getView().hideProgressDialog();
                    getView().onShopCarQuery(shopCarQueryResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();

                    // A no-network error gets a fixed message, and an ApiException is sorted by
                    // its code. Any other error type in this method only prints its stack trace
                    // and hides the dialog; no message is shown.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        // Only these three codes go to toLogin, and each one selects its own
                        // message. For example, 10010049 fails the first test and takes the second
                        // branch.
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String stringContent;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN错误，请重新登录";
                            } else {
                                stringContent = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(stringContent);
                        } else {
                            // API codes outside the three login codes show the exception's own
                            // message.
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    }
                });


    }

    /**
     * Sends goodsId with goodsTotal put as an Integer, which Gson writes as a JSON number.
     */
    @Override
    public void joinShopCar(String goodsId, int goodsTotal, String saleWay) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("goodsId", goodsId);
        paramList.put("saleWay", "1");
        paramList.put("goodsTotal", goodsTotal);
        // Uses the same signing and threading as shopCarQuery; the result goes to onJoinShopCar.
        shoppingInteractor.JoinShopCar(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(joinShopCarResponse -> {
                    getView().hideProgressDialog();
                    getView().onJoinShopCar(joinShopCarResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();

                    // As in shopCarQuery, an error that is neither a no-network error nor an
                    // ApiException shows nothing beyond the printed stack trace.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String stringContent;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN错误，请重新登录";
                            } else {
                                stringContent = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(stringContent);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    }
                });
    }

    /**
     * Unlike the two calls above, this one sends saleWay as the caller passes it. goodId is sent
     * under the key goodsId.
     */
    @Override
    public void removeShopCar(String goodId, String saleWay) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("saleWay", saleWay);
        paramList.put("goodsId", goodId);
        // The response is a ShopCarQueryResponse and is delivered to onRemoveShopCar.
        shoppingInteractor.RemoveShopCar(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(removeShopCarResponse -> {
                    getView().hideProgressDialog();
                    getView().onRemoveShopCar(removeShopCarResponse);

                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();

                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String stringContent;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN错误，请重新登录";
                            } else {
                                stringContent = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(stringContent);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    }
                });
    }

    /**
     * Submits the purchase list with saleWay as given. Gson serializes the whole purchInfoList
     * under goodsPurchInfo.
     */
    @Override
    public void termPurch(String expressFee, String saleWay, List<GoodPurchInfo> purchInfoList) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramList.put("partnerId", partnerId);
        paramList.put("regMobileNo", regMobileNo);
        paramList.put("goodsPurchInfo", purchInfoList);
        paramList.put("saleWay", saleWay);
        shoppingInteractor.getTermPurch(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(termPurchResponse -> {
                    getView().hideProgressDialog();
                    getView().onTermPurch(termPurchResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();

                    // This handler and the one in getDeliveryAddress end with a final else. An
                    // error of any other type therefore shows a generic connection message instead
                    // of nothing.
                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String stringContent;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN错误，请重新登录";
                            } else {
                                stringContent = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(stringContent);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Requests the delivery addresses using only the common parameters, partnerId and regMobileNo;
     * no saleWay is sent.
     */
    @Override
    public void getDeliveryAddress() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        shoppingInteractor.getDeliveryAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(deliveryAddressResponse -> {
                    getView().hideProgressDialog();
                    // A successful response is delivered to onGetDeliveryAddress after the dialog
                    // is hidden.
                    getView().onGetDeliveryAddress(deliveryAddressResponse);
                }, throwable -> {
                    throwable.printStackTrace();
                    getView().hideProgressDialog();

                    if (throwable instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (throwable instanceof ApiException) {
                        if ("10010038".equals(((ApiException) throwable).getCode()) || "10010049".equals(((ApiException) throwable).getCode()) || "10010039".equals(((ApiException) throwable).getCode())) {
                            String stringContent;
                            if ("10010038".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) throwable).getCode())) {
                                stringContent = "TOKEN错误，请重新登录";
                            } else {
                                stringContent = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(stringContent);
                        } else {
                            getView().showErrorMsg(throwable.getMessage());
                        }

                    } else {
                        // This fallback covers error types other than the two handled above, the
                        // same as in termPurch.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
