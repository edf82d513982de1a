/*
 * Links the partner-count view and presenter: SpreadCntMMSubTot starts a load, and the view
 * receives the response or onFiled.
 */
package com.elrazo.partner.presentation.screen.income.partnercount;

import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface PartnerCountContract {
	interface View extends BaseContract.View{
		void onGetSpreadCntMMSubTot(MchtCntMMSubTotResponse mchtCntMMSubTotResponse);
		void onFiled();
	}
	interface Presenter extends BaseContract.Presenter<View>{
		void SpreadCntMMSubTot();
	}
}
