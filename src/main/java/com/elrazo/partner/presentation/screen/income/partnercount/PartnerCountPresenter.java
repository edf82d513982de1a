/*
 * Loads the partner's team subtotals and sends the outcome to the view. It takes the common
 * parameter map from preferences, adds the registered mobile number and partner id, and serializes
 * the map to JSON. Packer signs and encrypts that JSON before the interactor sends it. The request
 * runs on an IO thread and is observed on the main thread, bound to the view's lifecycle
 * transformer. Both callbacks first hide the progress dialog. Errors then split into no-network,
 * three session codes that send the user to login, other API errors that show the no-data state,
 * and everything else.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import com.google.gson.Gson;
import com.elrazo.partner.data.pref.Preferences;
import com.elrazo.partner.domain.exception.ApiException;
import com.elrazo.partner.domain.exception.NoNetworkException;
import com.elrazo.partner.domain.interactor.InComeInteractor;
import com.elrazo.partner.presentation.screen.base.BasePresenter;
import com.elrazo.partner.presentation.utils.Packer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class PartnerCountPresenter extends BasePresenter<PartnerCountContract.View> implements PartnerCountContract.Presenter  {
	InComeInteractor inComeInteractor;
	Preferences preferences;
	@Inject
	public PartnerCountPresenter(InComeInteractor inComeInteractor,Preferences preferences) {
		this.inComeInteractor = inComeInteractor;
		this.preferences = preferences;
	}

	@Override
	public void SpreadCntMMSubTot() {
		HashMap<String, Object> paramsList = preferences.getCommonParamMap();
		paramsList.put("regMobileNo",preferences.getStringSharedPreferencesData("regMobileNo"));
		paramsList.put("partnerId",preferences.getStringSharedPreferencesData("partnerId"));
		// Results are observed on the main thread before the lifecycle transformer is applied, so
		// the view calls in both callbacks run on the UI thread.
		inComeInteractor.SpreadCntMMSubTot(Packer.signAndEncrypt(new Gson().toJson(paramsList).toString()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getView().getRxLifeCycle())
				.subscribe(response -> {
					getView().hideProgressDialog();
					getView().onGetSpreadCntMMSubTot(response);
				}, e -> {
					e.printStackTrace();
					getView().hideProgressDialog();
					if(e instanceof NoNetworkException){
						getView().showErrorMsg("网络出问题了");
					}else if(e instanceof ApiException){
						// These codes mean the session is no longer valid and the user must log in again
						if("10010038".equals(((ApiException) e).getCode())||"10010049".equals(((ApiException) e).getCode())||"10010039".equals(((ApiException) e).getCode())){
							// Picks the login prompt by code: 10010038 gives the token-expired
							// text, 10010049 the token-error text, and 10010039 the
							// logged-in-elsewhere text, which the else branch covers.
							String msg;
							if("10010038".equals(((ApiException) e).getCode())){
								msg = "TOKEN过期，请重新登录";
							}else if("10010049".equals(((ApiException) e).getCode())){
								msg = "TOKEN错误，请重新登录";
							}else {
								msg = "该账号已在其他设备登录，请重新登录";
							}
							getView().toLogin(msg);
						}else {
							// This branch is the only caller of onFiled, so only API errors
							// outside the session codes switch the screen to the no-data label.
							getView().onFiled();
							getView().showErrorMsg(e.getMessage());
						}
					}else {
						// Any throwable that is neither a NoNetworkException nor an ApiException
						// gets a generic connection-failure message, and the list is left
						// unchanged.
						getView().showErrorMsg("连接服务器失败，请稍后重试");
					}
				});
	}
}
