/*
 * Pairs the withdraw screen with its presenter. Each of the presenter's two requests reports back
 * through View callbacks: getSettleInfo through getSettleInfoed or getSettleInfoFailed, and
 * AccountOutpour through onGetAccountOutpourResult or onFailed.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface WithDrawContract {

    interface View extends BaseContract.View {
        void getSettleInfoed(PartnerSettleInfoResponse response);

        void onGetAccountOutpourResult(BaseResponse response);

        void getSettleInfoFailed(String aCode, String errMsg);

        void onFailed(String errMsg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getSettleInfo(String partnerId, String regMobileNo);

        void AccountOutpour(String accountType, String withdrawType, String withdrawAmt, String payPwd);
    }
}
