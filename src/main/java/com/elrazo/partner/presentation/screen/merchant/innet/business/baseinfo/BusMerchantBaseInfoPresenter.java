/*
 * Collects merchant base information for the business in-net flow, submits the join request and
 * loads address data, reporting each result to its view. Every method starts from the common
 * parameter map in Preferences and adds regMobileNo and partnerId read from stored preferences,
 * plus values specific to that method. It then serializes the map with Gson, runs it through
 * Packer.signAndEncrypt and calls InNetInteractor. Requests run on the io scheduler and callbacks
 * on the Android main thread, bound to the view's lifecycle transformer. All four methods share
 * the same error routing: no network, three API codes that force a return to login, other API
 * errors and any other failure each lead to a different view call.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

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

public class BusMerchantBaseInfoPresenter extends BasePresenter<BusMerchantBaseInfoContract.View> implements BusMerchantBaseInfoContract.Presenter {

    InNetInteractor inNetInteractor;
    Preferences preferences;

    @Inject
    public BusMerchantBaseInfoPresenter(InNetInteractor inNetInteractor, Preferences preferences) {
        this.inNetInteractor = inNetInteractor;
        this.preferences = preferences;
    }


    /**
     * Short MchtJoin form. Besides regMobileNo and partnerId, it reads the merchant type from the
     * innettype preference and the region from the provinceCode, cityCode and areaCode
     * preferences, so those must be stored before this call. The caller supplies the licence,
     * address, mcc and legal person fields.
     */
    @Override
    public void MchtJoin(String mchtName, String bizLicNo, String mchtAddr, String mcc,
                         String legalerName, String legalerMob, String legalerIdcard,
                         String legalerIdcardExpdate, String mchtSource, String bizLicType, String bizLicExpdate) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        // Stored under innettype but sent to the server as mchtType.
        paramsList.put("mchtType", preferences.getStringSharedPreferencesData("innettype"));
        paramsList.put("mchtName", mchtName);
        paramsList.put("bizLicNo", bizLicNo);
        paramsList.put("mchtAddr", mchtAddr);
        paramsList.put("mcc", mcc);
        // This form always requests the POS product; the long form takes products from the caller.
        paramsList.put("products", "POS");
        paramsList.put("legalerIdcardExpdate", legalerIdcardExpdate);
        paramsList.put("bizLicType", bizLicType);
        paramsList.put("legalerName", legalerName);//法人姓名
        paramsList.put("legalerIdcard", legalerIdcard);//法人身份证号
        paramsList.put("legalerMob", legalerMob);//法人手机号
        paramsList.put("bizLicExpdate", bizLicExpdate);
        paramsList.put("mchtSource", mchtSource);//机构来源
        paramsList.put("provinceCode", preferences.getStringSharedPreferencesData("provinceCode"));//省
        paramsList.put("cityCode", preferences.getStringSharedPreferencesData("cityCode"));//市
        // The stored areaCode value goes out under the districtCode key.
        paramsList.put("districtCode", preferences.getStringSharedPreferencesData("areaCode"));//所在区
        inNetInteractor.MchtJoin(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> {
                    // Only the error branch below calls hideProgressDialog; the success branch
                    // passes the response straight to onGetMchtJoinResult.
                    getView().onGetMchtJoinResult(getCodeResponse);
                }, e -> {
                    e.printStackTrace();
                    // The dialog is hidden before any branching, so it is closed on every failure
                    // path, including the login redirect.
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        // Codes 10010038, 10010049 and 10010039 each lead to toLogin with their
                        // own message; for example, code 10010038 yields the token-expired text.
                        // Any other ApiException falls to the else branch.
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，" + "请重新登录";
                            } else if ("10010049".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN错误，请重新登录";
                            } else {
                                msg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(msg);
                        } else {
                            // Other API errors show the exception message alone, without the code,
                            // whereas the upload presenter forwards the code as well.
                            getView().showErrorMsg(e.getMessage());
                        }
                    } else {
                        // Any failure that is neither a NoNetworkException nor an ApiException
                        // gets the generic connection-failed text.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });

    }

    /**
     * Long MchtJoin form. The caller passes the merchant type, products, sysId and region codes
     * directly, so only regMobileNo and partnerId come from stored preferences. It also adds
     * sysId, which the short form never sends. For example, passing areaCode "X" sends
     * districtCode "X".
     */
    @Override
    public void MchtJoin(String mchtName, String bizLicNo, String mchtAddr, String mcc, String products,
                         String legalerName, String legalerMob, String legalerIdcard,
                         String legalerIdcardExpdate, String mchtSource, String bizLicType,
                         String bizLicExpdate, String sysId, String mchtType,
                         String provinceCode, String cityCode, String areaCode) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        paramsList.put("regMobileNo", preferences.getStringSharedPreferencesData("regMobileNo"));
        paramsList.put("partnerId", preferences.getStringSharedPreferencesData("partnerId"));
        paramsList.put("mchtType", mchtType);
        paramsList.put("mchtName", mchtName);
        paramsList.put("bizLicNo", bizLicNo);
        paramsList.put("mchtAddr", mchtAddr);
        paramsList.put("mcc", mcc);
        paramsList.put("products", products);
        paramsList.put("legalerIdcardExpdate", legalerIdcardExpdate);
        paramsList.put("bizLicType", bizLicType);
        paramsList.put("legalerName", legalerName);//法人姓名
        paramsList.put("legalerIdcard", legalerIdcard);//法人身份证号
        paramsList.put("legalerMob", legalerMob);//法人手机号
        paramsList.put("bizLicExpdate", bizLicExpdate);
        paramsList.put("mchtSource", mchtSource);//机构来源
        paramsList.put("provinceCode", provinceCode);//省
        paramsList.put("cityCode", cityCode);//市
        // As in the short form, areaCode is sent under the districtCode key.
        paramsList.put("districtCode", areaCode);//所在区
        paramsList.put("sysId", sysId);
        inNetInteractor.MchtJoin(Packer.signAndEncrypt(new Gson().toJson(paramsList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(getCodeResponse -> {
                    // Result and error handling copy the short form's. Changing one leaves the
                    // other as it was, so both need the same edit.
                    getView().onGetMchtJoinResult(getCodeResponse);
                }, e -> {
                    e.printStackTrace();
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，" + "请重新登录";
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


    /**
     * Requests address data with only regMobileNo and partnerId added to the common map, and sends
     * the response to getAddressed. The overload below differs only by also sending sourceId.
     */
    @Override
    public void getAddress() {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");

        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        // Though written on one line, this chain has the same thread switching, lifecycle binding
        // and error routing as MchtJoin.
        inNetInteractor.getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getRxLifeCycle()).subscribe(response -> {
            getView().getAddressed(response);
        }, e -> {
            e.printStackTrace();
            getView().hideProgressDialog();
            if (e instanceof NoNetworkException) {
                getView().showErrorMsg("网络出问题了");
            } else if (e instanceof ApiException) {
                if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                    String msg;
                    if ("10010038".equals(((ApiException) e).getCode())) {
                        msg = "TOKEN过期，" + "请重新登录";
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

    /**
     * Same request as getAddress() plus the caller's sourceId. Both overloads call the same
     * interactor method and report to the same getAddressed, so the view cannot tell which one
     * produced a response.
     */
    @Override
    public void getAddress(String sourceId) {
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");

        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("sourceId", sourceId);//机构来源
        inNetInteractor.getAddress(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().getRxLifeCycle())
                .subscribe(response -> {
                    getView().getAddressed(response);
                }, e -> {
                    e.printStackTrace();
                    // Failure handling is identical to getAddress(): the dialog is hidden first,
                    // then network, login and other errors are routed as in MchtJoin.
                    getView().hideProgressDialog();
                    if (e instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (e instanceof ApiException) {
                        if ("10010038".equals(((ApiException) e).getCode()) || "10010049".equals(((ApiException) e).getCode()) || "10010039".equals(((ApiException) e).getCode())) {
                            String msg;
                            if ("10010038".equals(((ApiException) e).getCode())) {
                                msg = "TOKEN过期，" + "请重新登录";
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
