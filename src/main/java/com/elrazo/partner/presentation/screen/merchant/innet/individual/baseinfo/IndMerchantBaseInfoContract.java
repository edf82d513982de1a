/*
 * Pairs the screen's presenter and view: the view asks for a merchant join or for the region list,
 * and the presenter replies through onGetMchtJoinResult or getAddressed.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo;

import com.elrazo.partner.data.response.MchtJoinResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface IndMerchantBaseInfoContract {
    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Arguments are matched by position, so the activity's mchtSource arrives in mccTxt and
         * its mcc arrives in classifyTxt.
         */
        void MchtJoin(String legalerName, String legalerIdcard, String legalerMob, String products,
                String mccTxt, String classifyTxt, String legalerIdcardExpdate, String address);

        void getAddress();
    }

    interface View extends BaseContract.View {
        void onGetMchtJoinResult(MchtJoinResponse mchtJoinResponse);

        void getAddressed(RegionCodeResponse regionCodeResponse);
    }
}
