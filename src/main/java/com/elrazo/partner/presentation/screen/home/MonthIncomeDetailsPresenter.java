/*
 * Fetches income data for one month for its view. Each public method builds a signed, encrypted
 * request from the stored partner fields and the month, runs the interactor call on the io
 * scheduler, and delivers the response on the main thread. onQueryMonth goes through
 * InComeInteractor and ends in onMonthIncomeResponse, while queryMonthFenrun goes through
 * HomeInteractor and ends in onMonthFenrun. Both use the same error routing: three ApiException
 * codes send the user to login, and all other failures show a message. A view must be attached
 * before either call, because getView() is read while the chain is built.
 */
package com.elrazo.partner.presentation.screen.home;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.HomeInteractor;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class MonthIncomeDetailsPresenter extends BasePresenter<MonthIncomeDetailsConstract.View> implements MonthIncomeDetailsConstract.Presenter {

    /**
     * All three dependencies are set only by the constructor. Preferences supplies the common
     * parameter map and the stored partnerId and regMobileNo.
     */
    private InComeInteractor inComeInteractor;
    private HomeInteractor homeInteractor;
    private Preferences preferences;

    @Inject
    public MonthIncomeDetailsPresenter(InComeInteractor inComeInteractor, HomeInteractor homeInteractor, Preferences preferences) {
        this.inComeInteractor = inComeInteractor;
        this.homeInteractor = homeInteractor;
        this.preferences = preferences;
    }

    @Override
    public void onQueryMonth(String date) {

        // The request starts from the common parameters and adds the two identity fields. The date
        // argument is stored as-is under yyyyMM, with no format check here.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("yyyyMM", date);

        // The map is serialized to JSON and packed by Packer.signAndEncrypt, so the interactor
        // receives the packed string, not the map. Work runs on the io scheduler, results come
        // back on the main thread, and the view's lifecycle transformer is composed into the
        // chain.
        inComeInteractor.getMyFenRunSearch(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<FenRunSearchResponse>getRxLifeCycle())
                .subscribe(fenRunSearchResponses -> {
                    // Both callbacks hide the progress dialog, so whichever one runs ends the
                    // loading state before the result or error reaches the view.
                    getView().hideProgressDialog();
                    getView().onMonthIncomeResponse(fenRunSearchResponses);
                }, error -> {
                    error.printStackTrace();
                    getView().hideProgressDialog();

                    // Network failures are reported by NoNetworkException, and other failures
                    // get a fallback message.
                    if (error instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (error instanceof ApiException) {
                        // Three ApiException codes go to toLogin instead of showErrorMsg. For
                        // example, code 10010049 matches the second test, picks the token-error
                        // message, and passes it to toLogin.
                        if ("10010038".equals(((ApiException) error).getCode()) ||
                                "10010049".equals(((ApiException) error).getCode()) || "10010039".equals(((ApiException) error).getCode())) {
                            String errorMsg = "";
                            if ("10010038".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN错误，请重新登录";
                            }else if ("10010039".equals(((ApiException) error).getCode())){
                                errorMsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(errorMsg);

                        } else {
                            // Any other ApiException shows its own getMessage() text.
                            getView().showErrorMsg(error.getMessage());
                        }
                    } else {
                        // Errors that are neither NoNetworkException nor ApiException get a fixed
                        // connection-failed message, not the raw exception text.
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });
    }

    @Override
    public void queryMonthFenrun(String month) {
        // Builds the same request fields as onQueryMonth, so the two queries identify the partner
        // the same way. They differ only in the interactor method and the view callback.
        HashMap<String, Object> paramsList = preferences.getCommonParamMap();
        String partnerId = preferences.getStringSharedPreferencesData("partnerId");
        String regMobileNo = preferences.getStringSharedPreferencesData("regMobileNo");
        paramsList.put("partnerId", partnerId);
        paramsList.put("regMobileNo", regMobileNo);
        paramsList.put("yyyyMM", month);

        // Uses the same packing and threading as onQueryMonth, but calls
        // HomeInteractor.currMonthIncome, which yields a MonthIncomeResponse.
        homeInteractor.currMonthIncome(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().<MonthIncomeResponse>getRxLifeCycle())
                .subscribe(monthIncomes -> {
                    getView().hideProgressDialog();
                    getView().onMonthFenrun(monthIncomes);
                }, error -> {
                    error.printStackTrace();
                    getView().hideProgressDialog();

                    if (error instanceof NoNetworkException) {
                        getView().showErrorMsg("网络出问题了");
                    } else if (error instanceof ApiException) {
                        // This routing repeats onQueryMonth's code for code, and
                        // WeekAchievePresenter uses it as well, so a change to one copy has to be
                        // made in each.
                        if ("10010038".equals(((ApiException) error).getCode()) ||
                                "10010049".equals(((ApiException) error).getCode()) || "10010039".equals(((ApiException) error).getCode())) {
                            String errorMsg = "";
                            if ("10010038".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN过期，请重新登录";
                            } else if ("10010049".equals(((ApiException) error).getCode())) {
                                errorMsg = "TOKEN错误，请重新登录";
                            }else if ("10010039".equals(((ApiException) error).getCode())){
                                errorMsg = "该账号已在其他设备登录，请重新登录";
                            }
                            getView().toLogin(errorMsg);

                        } else {
                            getView().showErrorMsg(error.getMessage());
                        }
                    } else {
                        getView().showErrorMsg("连接服务器失败，请稍后重试");
                    }
                });

    }
}
