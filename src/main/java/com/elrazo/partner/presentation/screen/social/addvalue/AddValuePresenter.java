/*
 * Fetches four data sets for the add-value screen (current-month sale score, partner info,
 * recommended cards and banners) and hands each result to the attached view. Each public method
 * builds a parameter map from Preferences, serializes it to JSON with Gson, signs and encrypts it
 * with Packer, and subscribes to the matching SocialInteractor call. Work runs on the IO scheduler
 * and results come back on the Android main thread. Every error handler follows the same order:
 * hide the progress dialog, then either show an error message or send the user to login.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class AddValuePresenter extends BasePresenter<AddValueContract.View> implements AddValueContract.Presenter {
    /**
     * Supplies the common request parameter map and the stored regMobileNo and partnerId values
     * read on every request.
     */
    Preferences preferences;

    /**
     * Source of the request Observables; its Headlines call serves both getRecommCardList and
     * getBanner.
     */
    SocialInteractor socialInteractor;

    /**
     * Called by AddValuePresenter_Factory, which passes in both dependencies from its providers.
     */
    @Inject
    public AddValuePresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.preferences = preferences;
        this.socialInteractor = socialInteractor;
    }

    @Override
    public void getCurrMonthDistSaleScore() {
        // The stored regMobileNo and partnerId are added on top of the common map; put replaces
        // any entry under the same key that the common map already holds.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));

        // getView() is called here while the chain is built, so a view must already be attached
        // when this method runs. The lifecycle transformer from the view is applied after
        // observeOn, so it wraps the delivery on the main thread.
        socialInteractor
                .CurrMonthDistSaleScore(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((CurrMonthDistSaleScoreResponse loginResponse) -> {
                    // The dialog is only hidden here and never shown, so the caller is expected to
                    // show it before calling this method.
                    getView().hideProgressDialog();
                    getView().onCurrMonthDistSaleScoreResponse(loginResponse);
                }, (Throwable e) -> {
                    // Hiding the progress dialog comes before the error is classified, so it is
                    // dismissed whichever message follows.
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    // The order of the checks matters: NoNetworkException is tested first, then
                    // ApiException, and any other Throwable gets the generic connection message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // 判断异地登录
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            // Example: code "10010049" passes the outer test, fails the first
                            // inner test and gets the second message. A code outside these three
                            // skips this block and shows the exception's own message instead.
                            String msg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            // These three codes route to toLogin with their message instead of
                            // showErrorMsg.
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Reached for any Throwable that is neither a NoNetworkException nor an
                        // ApiException.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getPartnerInfo() {
        // Sends the same parameters as getCurrMonthDistSaleScore; only the interactor call and the
        // view callback differ.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));

        socialInteractor
                .getPartnerInfo(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((PartnerInfoResponse loginResponse) -> {
                    getView().hideProgressDialog();
                    getView().onPartnerInfoResponse(loginResponse);
                }, (Throwable e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // 判断异地登录
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });

    }

    @Override
    public void getRecommCardList(String type) {
        // Same keys as the other requests plus newsType, which is taken from type as given without
        // any check.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("newsType", type);

        // Uses the same Headlines endpoint as getBanner; only the view callback tells the two
        // results apart.
        socialInteractor.Headlines(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((HeadlinesResponse loginResponse) -> {
                    getView().hideProgressDialog();
                    // Results go to onRecommCardList, while getBanner sends the same response type
                    // to onBannerResponse.
                    getView().onRecommCardList(loginResponse);
                }, (Throwable e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // 判断异地登录
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }


    @Override
    public void getBanner(String type) {

        // Builds exactly the request that getRecommCardList builds, so the newsType passed in
        // decides what the server returns.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("newsType", type);

        socialInteractor.Headlines(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe((HeadlinesResponse loginResponse) -> {
                    getView().hideProgressDialog();
                    // The banner result is delivered through its own callback, so the view can
                    // handle it apart from the card list.
                    getView().onBannerResponse(loginResponse);
                }, (Throwable e) -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();

                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // 判断异地登录
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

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
