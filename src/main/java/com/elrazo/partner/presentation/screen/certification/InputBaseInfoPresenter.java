/*
 * Sends the base info screen's requests and routes the outcomes back to the view. Each method adds
 * caller or stored values to the preferences' common parameter map and turns the map into JSON
 * with Gson. It passes that through Packer.signAndEncrypt and calls InputBaseInfoInteractor,
 * running on the IO scheduler and calling back on the main thread. All three methods share one
 * error mapping, except that image upload API errors outside the login codes go to
 * upLoadPicFailed.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InputBaseInfoInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Views reach it through getView() from BasePresenter. Each request calls getView() while
 * subscribing and again in its callbacks.
 */
public class InputBaseInfoPresenter extends BasePresenter<InputBaseInfoContract.View> implements InputBaseInfoContract.Presenter {
    /**
     * Source of all three network calls; it is set once in the constructor.
     */
    InputBaseInfoInteractor inputBaseInfoInteractor;
    /**
     * Supplies the common parameter map, plus the stored partnerId and regMobileNo for getAddress.
     */
    Preferences preferences;

    @Inject
    public InputBaseInfoPresenter(InputBaseInfoInteractor inputBaseInfoInteractor, Preferences preferences) {
        this.inputBaseInfoInteractor = inputBaseInfoInteractor;
        this.preferences = preferences;
    }

    /**
     * Uploads an image. Unlike getAddress, partnerId and regMobileNo come from the arguments here,
     * not from preferences.
     */
    @Override
    public void upLoadPic(String partnerId, String regMobileNo, String imgChangePicArch, String imgChangePicArchType, String imgChangePicMac) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        // The image, its type and its MAC are sent under imgArch, imgArchType and imgMac.
        paramsList.put("imgArch", imgChangePicArch);
        paramsList.put("imgArchType", imgChangePicArchType);
        paramsList.put("imgMac", imgChangePicMac);
        // The JSON is signed and encrypted before the interactor sees it; the lifecycle
        // transformer is composed in before subscribing.
        inputBaseInfoInteractor.upLoadBaseInfoPic(Packer
                .signAndEncrypt(new Gson().toJson(paramsList).toString()))
                     .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((getView().getRxLifeCycle()))
                .subscribe(upLoadPic -> {
                            // Success only forwards the response; the progress dialog is not
                            // hidden on this path.
                            getView().upLoadPiced(upLoadPic);
                        },
                        e -> {
                            e.printStackTrace();
                            // Every error branch hides the progress dialog first.
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                // These three codes send the user to login, each with its own
                                // message, exactly as in the other two methods.
                                if ("10010038".equals(((ApiException) e).getCode())
                                        || "10010049".equals(((ApiException) e).getCode())
                                        || "10010039".equals(((ApiException) e).getCode())) {
                                    String msg = "";
                                    if ("10010038".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN过期，请重新登录";
                                    else if ("10010049".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN错误，请重新登录";
                                    else
                                        msg = "该账号已在其他设备登录，请重新登录";
                                    getView().toLogin(msg);
                                } else {
                                    // Other API errors go to upLoadPicFailed with both the code
                                    // and the message, instead of showErrorMsg as in getAddress
                                    // and getBaseInfo.
                                    getView().upLoadPicFailed(((ApiException) e).getCode(), e.getMessage());
                                }
                            } else {
                                // Errors that are neither a network nor an API error get the
                                // generic connection-failure message.
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        });

    }

    /**
     * Reads partnerId and regMobileNo from preferences, not from arguments, and passes the
     * response to getAddressed. It builds the same parameters as the bank card presenter's
     * getAddress but calls InputBaseInfoInteractor.
     */
    @Override
    public void getAddress() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();

        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");

        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);

        // Same pipeline as upLoadPic: JSON, then Packer.signAndEncrypt, then the IO scheduler, the
        // main thread and the lifecycle transformer.
        inputBaseInfoInteractor.getAddress(Packer
                .signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                            getView().getAddressed(response);
                        },
                        e -> {
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                if ("10010038".equals(((ApiException) e).getCode())
                                        || "10010049".equals(((ApiException) e).getCode())
                                        || "10010039".equals(((ApiException) e).getCode())) {
                                    String msg = "";
                                    if ("10010038".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN过期，请重新登录";
                                    else if ("10010049".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN错误，请重新登录";
                                    else
                                        msg = "该账号已在其他设备登录，请重新登录";
                                    getView().toLogin(msg);
                                } else {
                                    // API errors outside the three login codes show the
                                    // exception's message.
                                    getView().showErrorMsg(e.getMessage());
                                }
                            } else {
                                getView().showErrorMsg("连接服务器失败，请稍后重试");
                            }
                        });
    }

    /**
     * Submits the real name, ID type, ID number and region codes, all supplied by the caller along
     * with partnerId and regMobileNo.
     */
    @Override
    public void getBaseInfo(String partnerId, String regMobileNo, String realName, String idType, String idNbr, String provinceCode, String cityCode, String districtCode) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("realName", realName);
        paramsList.put("idType", idType);
        paramsList.put("idNbr", idNbr);
        paramsList.put("provinceCode",provinceCode);
        paramsList.put("cityCode",cityCode);
        paramsList.put("districtCode",districtCode);

        inputBaseInfoInteractor.getBaseInfo(Packer
                .signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(baseInfo -> {
                            // This is the only success path among these methods that hides the
                            // progress dialog before handing the response to the view.
                            getView().hideProgressDialog();
                            getView().getBaseInfoed(baseInfo);
                        },
                        e -> {
                            // Error handling matches getAddress: the dialog is hidden, then a
                            // network message, a login redirect for the three codes, the API
                            // message, or a generic message.
                            e.printStackTrace();
                            getView().hideProgressDialog();
                            if (e instanceof NoNetworkException) {
                                getView().showErrorMsg("网络出问题了");
                            } else if (e instanceof ApiException) {
                                if ("10010038".equals(((ApiException) e).getCode())
                                        || "10010049".equals(((ApiException) e).getCode())
                                        || "10010039".equals(((ApiException) e).getCode())) {
                                    String msg = "";
                                    if ("10010038".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN过期，请重新登录";
                                    else if ("10010049".equals(((ApiException) e).getCode()))
                                        msg = "TOKEN错误，请重新登录";
                                    else
                                        msg = "该账号已在其他设备登录，请重新登录";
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
