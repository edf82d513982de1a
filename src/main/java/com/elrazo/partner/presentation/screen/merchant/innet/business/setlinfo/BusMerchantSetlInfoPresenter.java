/*
 * Builds request maps for settlement-account submission, address lookup, business picture upload
 * and branch bank lookup, sends each through InNetInteractor and hands the result to the view.
 * Every method starts from preferences.getCommonParamMap() and adds stored partner and mobile
 * values plus its own arguments. It then serializes the map with Gson, passes the JSON through
 * Packer.signAndEncrypt, and subscribes with network work on the IO scheduler and callbacks on the
 * Android main thread. Success goes to a view callback that belongs to the method, and every
 * failure goes through the same branch, which either shows a message or sends the user to login.
 * getView() is used while each chain is built, so a view must be attached when any method is
 * called.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InNetInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Results leave this class only through the view's callbacks: onGetSetlAccountResult,
 * getAddressed, upLoadBusinessPiced, onBranchBankListResult, showErrorMsg, toLogin and
 * hideProgressDialog. Every public method returns void.
 */
public class BusMerchantSetlInfoPresenter extends BasePresenter<BusMerchantSetlInfoContract.View> implements BusMerchantSetlInfoContract.Presenter {

    /**
     * Supplies the four remote calls used here: SetlAccount, getAddress, upLoadIndMerQualiy and
     * getBranchBankList. Each takes the single signed and encrypted JSON string and returns a
     * stream that is subscribed to on the spot.
     */
    InNetInteractor inNetInteractor;
    /**
     * Supplies the common parameter map and the values read by the plain string keys
     * "regMobileNo", "partnerId" and "mchid". A typo in one of these keys is not caught at compile
     * time.
     */
    Preferences preferences;


    /**
     * Both collaborators arrive through this injected constructor, and the shown code never
     * reassigns them.
     */
    @Inject
    public BusMerchantSetlInfoPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }


    /**
     * Short form of the settlement submission. The merchant id is read from stored "mchid",
     * applyType is fixed to "MchtUpload" and setlAccountOwner is fixed to "1". The card, bank,
     * region and image fields come straight from the caller, and no feeCode is sent on this path.
     */
    @Override
    public void SetlAccount_S(String detain, String vldCrCardNo, String vldCrCardMob, String setlAccountType, String setlAccountNo,
                              String setlAccountExpdate, String recvBankNo, String recvBankName, String recvSubBankName, String accMobileNo,
                              String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac,
                              String setlCardImgNega, String imgNegaMac) {
        // Every value below is added with put, so a key the common map already holds under the
        // same name is replaced by the value set here.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // The stored key is "mchid" but the request key is "mchtId", so renaming either one has to
        // keep this mapping.
        paramsList.put("mchtId", preferences.getStringSharedPreferencesData("mchid"));
        paramsList.put("detain", detain);
        paramsList.put("vldCrCardNo", vldCrCardNo);
        paramsList.put("vldCrCardMob", vldCrCardMob);
        paramsList.put("setlAccountType", setlAccountType);
        // This fixed applyType is used by both short forms; the long forms take applyType from the
        // caller.
        paramsList.put("applyType", "MchtUpload");
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("setlAccountExpdate", setlAccountExpdate);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvBankName", recvBankName);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("accMobileNo", accMobileNo);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);
        paramsList.put("setlCardImgPosi", setlCardImgPosi);
        paramsList.put("imgPosiMac", imgPosiMac);
        paramsList.put("setlCardImgNega", setlCardImgNega);
        paramsList.put("imgNegaMac", imgNegaMac);
        // Fixed to "1" here. The long overload takes setlAccountOwner from the caller, and the
        // short SetlAccount_G fixes it to "9".
        paramsList.put("setlAccountOwner", "1");
        // Gson turns the map into JSON, and Packer.signAndEncrypt turns that into the one string
        // that is the whole request. subscribeOn(Schedulers.io()) runs the call off the main
        // thread. observeOn(AndroidSchedulers.mainThread()) brings both callbacks back to the UI
        // thread so view methods can be called directly. The view's getRxLifeCycle transformer is
        // applied before subscribing.
        inNetInteractor.SetlAccount(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> {
                    // The response goes to onGetSetlAccountResult unchanged. This success path
                    // does not call hideProgressDialog itself, whereas the error path below does.
                    getView().onGetSetlAccountResult(getCodeResponse);
                }, exception -> {
                    // The stack trace is printed and the progress dialog is hidden before a
                    // message is chosen, so every failure branch below starts with the dialog
                    // already dismissed.
                    exception.printStackTrace();
                    getView().hideProgressDialog();
                    // The NoNetworkException test runs first, so an exception that would also
                    // match ApiException still gets the fixed network-problem message.
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        // Three ApiException codes go to login instead of an error message. For
                        // example, code "10010049" fails the first equals, matches the second and
                        // enters this branch. The literal sits on the left of each equals, so a
                        // null code does not throw; it falls to the else and shows getMessage().
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            // Each of the three codes picks its own text. "10010038" gets the
                            // token-expired text and "10010049" gets the token-error text. The
                            // remaining case can only be "10010039" here, and it gets the
                            // logged-in-on-another-device text. All three texts ask the user to
                            // log in again.
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            // The chosen message goes to toLogin instead of showErrorMsg, so these
                            // three codes never reach the generic error display.
                            getView().toLogin(msg);
                        } else {
                            // Any other ApiException code shows the exception's own getMessage
                            // text.
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        // An exception that is neither NoNetworkException nor ApiException gets a
                        // fixed text saying the server connection failed and to retry later.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });

    }

    /**
     * Long form of SetlAccount_S. The caller supplies merchantId, applyType and setlAccountOwner
     * in place of the stored "mchid" and the fixed values, and feeCode is added. The call, the
     * success callback and the error routing match the short form.
     */
    @Override
    public void SetlAccount_S(String detain, String vldCrCardNo, String vldCrCardMob, String setlAccountType, String setlAccountNo,
                              String setlAccountExpdate, String recvBankNo, String recvBankName, String recvSubBankName, String accMobileNo,
                              String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac,
                              String setlCardImgNega, String imgNegaMac, String feeCode, String merchantId, String applyType, String setlAccountOwner) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // merchantId is sent under "mchtId" exactly as given. Nothing here falls back to the
        // stored "mchid" when it is null or empty.
        paramsList.put("mchtId", merchantId);
        paramsList.put("detain", detain);
        paramsList.put("vldCrCardNo", vldCrCardNo);
        paramsList.put("vldCrCardMob", vldCrCardMob);
        paramsList.put("setlAccountType", setlAccountType);
        // applyType and setlAccountOwner (put further down) are passed through unchecked, so the
        // caller decides values that the short form fixes.
        paramsList.put("applyType", applyType);
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("setlAccountExpdate", setlAccountExpdate);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvBankName", recvBankName);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("accMobileNo", accMobileNo);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);
        paramsList.put("setlCardImgPosi", setlCardImgPosi);
        paramsList.put("imgPosiMac", imgPosiMac);
        paramsList.put("setlCardImgNega", setlCardImgNega);
        paramsList.put("imgNegaMac", imgNegaMac);
        paramsList.put("setlAccountOwner", setlAccountOwner);
        // feeCode is the one key this overload sends that the short form never does.
        paramsList.put("feeCode", feeCode);

        // Same endpoint and same thread hops as the short form; only the contents of the JSON
        // differ.
        inNetInteractor.SetlAccount(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> {
                    getView().onGetSetlAccountResult(getCodeResponse);
                }, exception -> {
                    exception.printStackTrace();
                    // Same ordered error routing as the short form: network problem, then the
                    // three login codes, then any other ApiException message, then the fixed
                    // connection-failure text.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });

    }

    /**
     * Short form of SetlAccount_G. It does not send vldCrCardNo, vldCrCardMob, setlAccountExpdate,
     * accMobileNo, setlCardImgNega or imgNegaMac, and it adds setlAccountName. It still uses the
     * stored "mchid" and applyType "MchtUpload". recvBankName is the last parameter here, unlike
     * in SetlAccount_S, so positional String arguments can be swapped without a compile error.
     */
    @Override
    public void SetlAccount_G(String detain, String setlAccountType, String setlAccountNo, String recvBankNo, String recvSubBankName,
                              String setlAccountName, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi,
                              String imgPosiMac, String recvBankName) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // Read from the same stored "mchid" key as the short SetlAccount_S.
        paramsList.put("mchtId", preferences.getStringSharedPreferencesData("mchid"));

        paramsList.put("detain", detain);
        paramsList.put("setlAccountType", setlAccountType);
        paramsList.put("applyType", "MchtUpload");
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("setlAccountName", setlAccountName);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);
        paramsList.put("setlCardImgPosi", setlCardImgPosi);
        // Fixed to "9" here, against "1" in the short SetlAccount_S. Both requests go to the same
        // SetlAccount call.
        paramsList.put("setlAccountOwner", "9");
        paramsList.put("imgPosiMac", imgPosiMac);
        paramsList.put("recvBankName", recvBankName);
        // The result reaches the same onGetSetlAccountResult callback as SetlAccount_S, so the
        // view cannot tell from the callback which method sent the request.
        inNetInteractor.SetlAccount(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getRawCodeResponse -> {
                    getView().onGetSetlAccountResult(getRawCodeResponse);
                }, exception -> {
                    exception.printStackTrace();
                    // As in the S forms, the dialog is hidden only on failure before one of the
                    // four message branches runs.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Long form of SetlAccount_G. The caller supplies feeCode, merchantId, applyType and
     * setlAccountOwner. recvBankName again comes last, after these four, so all sixteen String
     * parameters must be passed in exactly this order.
     */
    @Override
    public void SetlAccount_G(String detain, String setlAccountType, String setlAccountNo, String recvBankNo, String recvSubBankName,
                              String setlAccountName, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi,
                              String imgPosiMac, String feeCode, String merchantId, String applyType, String setlAccountOwner, String recvBankName) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // Sent as given, with no fallback to the stored merchant id.
        paramsList.put("mchtId", merchantId);
        paramsList.put("detain", detain);
        paramsList.put("setlAccountType", setlAccountType);
        paramsList.put("applyType", applyType);
        paramsList.put("setlAccountNo", setlAccountNo);
        paramsList.put("recvBankNo", recvBankNo);
        paramsList.put("recvSubBankName", recvSubBankName);
        paramsList.put("setlAccountName", setlAccountName);
        paramsList.put("provinceCode", provinceCode);
        paramsList.put("cityCode", cityCode);
        paramsList.put("districtCode", districtCode);
        paramsList.put("setlCardImgPosi", setlCardImgPosi);
        // setlAccountOwner is passed through, so this overload can send a value other than the "9"
        // the short form fixes.
        paramsList.put("setlAccountOwner", setlAccountOwner);
        paramsList.put("imgPosiMac", imgPosiMac);
        paramsList.put("feeCode", feeCode);
        paramsList.put("recvBankName", recvBankName);
        // Same SetlAccount call, lifecycle transformer and result callback as the other three
        // submissions.
        inNetInteractor.SetlAccount(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getRawCodeResponse -> {
                    getView().onGetSetlAccountResult(getRawCodeResponse);
                }, exception -> {
                    exception.printStackTrace();
                    // Error handling is identical to SetlAccount_S, including hiding the dialog
                    // before the message is chosen.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Sends only the common map plus partnerId and regMobileNo, and passes the response unchanged
     * to getAddressed.
     */
    @Override
    public void getAddress() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        // Both values are read once into locals and then put under the same key names they were
        // stored under.
        final String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        final String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        inNetInteractor.getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // On success the progress dialog is not hidden here; only the error path below
                    // hides it.
                    getView().getAddressed(response);
                }, exception -> {
                    exception.printStackTrace();
                    // Failures follow the same four-way routing as the settlement submissions.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void getAddress(String sourceId) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        final String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        final String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        // A null sourceId is still put into the map; whether Gson writes it depends on the Gson
        // instance, which here is a default new Gson().
        paramsList.put("sourceId", sourceId);
        inNetInteractor.getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().getAddressed(response);
                }, exception -> {
                    exception.printStackTrace();
                    // Same dialog hiding and error routing as the other lookups.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Sends imgArch, imgArchType and imgMac for the given merchantId through upLoadIndMerQualiy.
     * merchantId comes from the caller, not from the stored "mchid".
     */
    @Override
    public void upLoadBusinessPic(String imgArch, String imgArchType, String imgMac, String merchantId) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        // The key name "mchtId" matches the settlement requests, so the same merchant identifier
        // field is used across calls.
        paramList.put("mchtId", merchantId);
        paramList.put("imgArch", imgArch);
        paramList.put("imgArchType", imgArchType);
        paramList.put("imgMac", imgMac);
        inNetInteractor.upLoadIndMerQualiy(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // Unlike the settlement submissions, success here hides the progress dialog
                    // before the response reaches upLoadBusinessPiced, so the view gets the result
                    // with the dialog already closed.
                    getView().hideProgressDialog();
                    getView().upLoadBusinessPiced(response);
                }, exception -> {
                    exception.printStackTrace();
                    // The dialog is hidden on both paths of this method, so it ends closed
                    // whatever the outcome.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {

                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    /**
     * Sends bankCode, sourceId, provinceId and cityId along with the stored partner and mobile
     * values, and returns the result through onBranchBankListResult.
     */
    @Override
    public void getBranchBankList(String bankCode, String sourceId, String provinceId, String cityId) {
        HashMap<String, Object> paramList = preferences.getCommonParamMap();
        paramList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramList.put("sourceId", sourceId);
        paramList.put("provinceId", provinceId);
        paramList.put("cityId", cityId);
        // All four caller values are put as given; null or empty values are not checked before the
        // request is sent.
        paramList.put("bankCode", bankCode);
        inNetInteractor.getBranchBankList(Packer.signAndEncrypt(new Gson().toJson(paramList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    // As in upLoadBusinessPic, the dialog is hidden before the result callback, so
                    // both outcomes close it.
                    getView().hideProgressDialog();
                    getView().onBranchBankListResult(response);
                }, exception -> {
                    exception.printStackTrace();
                    // Same four-way error routing as every other method here: network problem, the
                    // three login codes, any other ApiException message, then the fixed
                    // connection-failure text.
                    getView().hideProgressDialog();
                    if (exception instanceof NoNetworkException) {

                        getView().showErrorMsg("网络出问题了");
                    } else if (exception instanceof ApiException) {
                        if ("10010038".equals(((ApiException) exception).getCode())
                                || "10010049".equals(((ApiException) exception).getCode())
                                || "10010039".equals(((ApiException) exception).getCode())) {
                            String msg = "";
                            if ("10010038".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) exception).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }

                            getView().toLogin(msg);
                        } else {
                            getView().showErrorMsg(exception.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }
}
