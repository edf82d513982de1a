/*
 * Declares the settlement info screen's contract: the presenter fetches data by partnerId and
 * phone, and the view receives the result through getSettleInfoed.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.response.PartnerSettleInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface SettleInfoContract {

    interface View extends BaseContract.View{

        void getSettleInfoed(PartnerSettleInfoResponse modeInfoResponse);
    }

    interface Presenter extends BaseContract.Presenter<View>{

        void getSettleInfo(String partnerId,String phone);
    }
}
