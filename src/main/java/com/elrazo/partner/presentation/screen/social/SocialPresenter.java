/*
 * Loads the social screen's data. When the presenter is created, it reads partnerId and
 * regMobileNo from Preferences, shows a progress dialog and starts two requests: news and team
 * overview. Each request adds its own keys to the common parameter map, serializes the map to JSON
 * with Gson, passes it through Packer.signAndEncrypt and hands the result to SocialInteractor.
 * Both streams run on the io scheduler, deliver on the Android main thread and pass through the
 * view's getRxLifeCycle transformer. Both use the same error routing to the view.
 */
package com.elrazo.partner.presentation.screen.social;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.SocialInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 *
 * 社交  Presenter
 * <p>
 */
public class SocialPresenter extends BasePresenter<SocialContract.View> implements SocialContract.Presenter {

    /**
     * Both collaborators are set only by the injected constructor and are read by each request
     * method.
     */
    SocialInteractor socialInteractor;
    Preferences preferences;

    @Inject
    public SocialPresenter(Preferences preferences, SocialInteractor socialInteractor) {
        this.socialInteractor = socialInteractor;
        this.preferences = preferences;
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // These two keys are read here and passed to getSocialNews, while TeamOverview reads the
        // same keys again itself.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        // The dialog is shown once for both requests; each request's success and error callbacks
        // hide it.
        getView().showProgressDialog();
        // Requests news type "1" with applyType "TypesettingNews". Both calls return at once
        // because each request only subscribes and runs on the io scheduler.
        getSocialNews(partnerId, regMobileNo, "1", "TypesettingNews");//请求新闻
        TeamOverview();//请求团队数据
    }

    @Override
    public void getSocialNews(String partnerId, String regMobileNo, String newsType, String applyType) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("newsType", newsType);
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the applyType key out
        // of the request.
        if (!TextUtils.isEmpty(applyType))
            paramsList.put("applyType", applyType);
        // The packed string is the only argument to the interactor. subscribeOn(io) keeps the call
        // off the main thread, and observeOn(mainThread) lets the callbacks touch views.
        socialInteractor.getSocialNews(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(partnerInfo -> {
                    getView().hideProgressDialog();
                    getView().getSocialNewsed(partnerInfo);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // Errors are routed in order: NoNetworkException gets a network message,
                    // ApiException is split by its code, and anything else gets a generic
                    // connection-failure message.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Three specific codes send the user to login through toLogin, with a
                        // message picked per code; for example, "10010049" takes the second
                        // branch. Any other API code goes to getSocialNewsFailed with the code and
                        // the exception message.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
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
                            getView().getSocialNewsFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void TeamOverview() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        // Same pipeline as getSocialNews, but the map holds only the common parameters plus
        // partnerId and regMobileNo, with no news type or applyType.
        socialInteractor.TeamOverview(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(partnerInfo -> {
                    getView().hideProgressDialog();
                    getView().onGetTeamOverview(partnerInfo);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Error routing matches getSocialNews, including the same three login
                        // codes and the same getSocialNewsFailed callback for other API codes.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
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
                            getView().getSocialNewsFailed(((ApiException) e).getCode(), e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
