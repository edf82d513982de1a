/*
 * Pairs the MVP interfaces of the change-merchant screen. Presenter sends terminal queries, unbind
 * and bind requests, and single-terminal lookups. View receives each result in its own callback,
 * with getTerminalFailed reporting failures as an error code plus message.
 * ChangeMerchantInfoActivity implements View and uses the six-argument queryTerminal and
 * getUnBindTermianl.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.TermOneInfoResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public class ChangeMerchantInfoContract {
	public interface View extends BaseContract.View  {
		/**
		 * Delivers the terminal list that the activity turns into a ChangeTerminalAdapter.
		 */
		void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse);

		//获取终端列表失败
		void getTerminalFailed(String errorCode, String message);

		//解绑终端结果
		void getUnBindTermialed(UnBindTerminalResponse unBindTerminalResponse);

		void onBindTerminalResult(BindTerminalResponse bindTerminalResponse);

		void onTermOneInfo(TermOneInfoResponse termOneInfoResponse);
	}

	public interface Presenter extends BaseContract.Presenter<View> {
		void queryTerminal(String parentId, String regMobileNo, String devSn, String mchtId, String devType, String bindFlag);

		/**
		 * Paged overload taking pageNo and pageSize; it is chosen over the six-argument query by
		 * argument count.
		 */
		void queryTerminal(String parenterno, String mobileno, String snNumber, String mchNo, String merchantName, String queryType, String devType, int pageNo, int pageSize);
		//终端解绑
		void getUnBindTermianl(String partnerId, String regMobileNo, String mchtId, String devSn, String devType);

		void bindTerminal(String parenterno, String mobileno, String snNumber, String mchNo, String merchantName, String merchantType, String termKey, String terminalTranCode);

		void TermOneInfo(String devSn, String partnerId);
	}
}
