/*
 * Loads course headlines and records a share action for the course screen by sending signed,
 * encrypted requests through HomeInteractor and passing the results to the view. Both public
 * methods build the request the same way. They start from the common parameter map in Preferences,
 * add the stored partnerId and regMobileNo and one type-specific key, serialize the map to JSON
 * with Gson and pass it through Packer.signAndEncrypt. Each call subscribes on the IO scheduler,
 * delivers on the Android main thread and is composed with the view's lifecycle transformer, so a
 * view must be attached when either method is called. Failures are sorted into four groups:
 * network errors, session errors that send the user to login, other API errors and everything
 * else.
 */
package com.elrazo.partner.presentation.screen.coursecenter;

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

public class CoursePresenter extends BasePresenter<CourseContract.View> implements CourseContract.Presenter {

    /**
     * Supplies the Headlines and getSharedType observables that make the network calls; set once
     * by the injected constructor.
     */
    HomeInteractor homeInteractor;
    /**
     * Provides the common request map and the stored partner identity that every request carries.
     */
    Preferences preferences;

    /**
     * Dagger builds this presenter through CoursePresenter_Factory, which supplies both arguments.
     */
    @Inject
    public CoursePresenter(HomeInteractor homeInteractor, Preferences preferences) {
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void getCourse(String type) {
        // The put calls below write into whatever map getCommonParamMap returns, so a key already
        // in that map is overwritten.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        // Read on every call, so a newly stored login is used from the next request on.
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("newsType", type);
        // The interactor receives only the packed string that Packer builds from this JSON, not
        // the map itself.
        Gson gson = new Gson();
        homeInteractor.Headlines(Packer.signAndEncrypt(gson.toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(headlinesResponse -> {
                    getView().hideProgressDialog();
                    getView().onCourseResponse(headlinesResponse);
                }, e -> {
                    // The dialog is hidden before branching, so it is cleared whichever error
                    // branch runs below.
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    // A NoNetworkException gets a fixed message, an ApiException is split by its
                    // code, and any other throwable falls through to a generic fixed message at
                    // the end.
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        // token expired, invalid or logged in elsewhere: send the user back to login
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            // Each of the three codes has its own fixed message, and toLogin
                            // receives it. For example, code "10010049" takes the middle branch.
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            } else {
                                msg = "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Any other API code shows the message carried by the exception.
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    @Override
    public void hotspotSharing(String type) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("shareType", type);
        Gson gson = new Gson();
        homeInteractor.getSharedType(Packer.signAndEncrypt(gson.toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(headlinesResponse -> {
                    // The response body is ignored here.
                    getView().hideProgressDialog();
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("\u7f51\u7edc\u51fa\u95ee\u9898\u4e86");
                    } else if (e instanceof ApiException) {
                        // token expired, invalid or logged in elsewhere: send the user back to login
                        if ("10010038".equals(((ApiException) e).getCode())
                                || "10010049".equals(((ApiException) e).getCode())
                                || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN\u9519\u8bef\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            } else {
                                msg = "\u8be5\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55";
                            }
                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }
}
