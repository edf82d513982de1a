/*
 * Builds the feedback request and reports its outcome to the view. feedback starts from the common
 * parameter map and adds the stored mobile number, the partner id and the two texts. It serializes
 * the map to JSON with Gson and passes the result through Packer.signAndEncrypt before calling the
 * interactor. The request runs on the IO scheduler, results arrive on the main thread, and the
 * subscription is tied to the view's lifecycle. Errors hide the progress dialog and become either
 * a message or a redirect to login.
 */
package com.elrazo.partner.presentation.screen.my.feedback;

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

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View>
        implements FeedbackContract.Presenter {

    /**
     * The constructor assigns this field, and field injection then assigns it again from the
     * injector's provider.
     */
    @Inject
    HomeInteractor homeInteractor;
    Preferences preferences;

    @Inject
    public FeedbackPresenter(HomeInteractor homeInteractor, Preferences prefs) {
        this.homeInteractor = homeInteractor;
        this.preferences = prefs;
    }

    @Override
    public void feedback(String title, String content) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        // Stored values are read at call time, so a changed mobile number or partner id is picked
        // up on the next submission.
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));//服务商编号
        paramsList.put("feedTitle", title);  //联系方式
        paramsList.put("feedContent", content);  //反馈内容

        String strJson = new Gson().toJson(paramsList);
        // The interactor sends this signed and encrypted map, not the raw JSON.
        HashMap<String, String> encryption = Packer.signAndEncrypt(strJson);
        // subscribeOn keeps the network work off the main thread, and observeOn brings both
        // callbacks back to it because they touch views. compose with the view's lifecycle
        // transformer ties the stream to the screen.
        homeInteractor.feedback(encryption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> getView().onGetFeedback(response),
                        error-> {
                            error.printStackTrace();
                            // The error path hides the dialog itself because the activity hides it
                            // only in onGetFeedback.
                            getView().hideProgressDialog();
                            if (error instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (error instanceof ApiException) {
                                String errorMsg = "";
                                // These three codes send the user to login with a code-specific
                                // message. Any other API error shows the exception's own message.
                                if ("10010038".equals(((ApiException) error).getCode()) || "10010049".equals(((ApiException) error).getCode()) || "10010039".equals(((ApiException) error).getCode())) {
                                    if ("10010038".equals(((ApiException) error).getCode())) {//TOKEN过期
                                        errorMsg = "TOKEN过期，请重新登录";
                                    } else if ("10010049".equals(((ApiException) error).getCode())) {//TOKEN错误
                                        errorMsg = "TOKEN错误，请重新登录";
                                    } else {//该账号已在其他设备登录
                                        errorMsg = "该账号已在其他设备登录，请重新登录";
                                    }
                                    getView().toLogin(errorMsg);
                                }else {
                                    getView().showErrorMsg(error.getMessage());
                                }
                            } else {
                                // Errors that are neither network nor API exceptions get a generic
                                // retry message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        });
    }
}
