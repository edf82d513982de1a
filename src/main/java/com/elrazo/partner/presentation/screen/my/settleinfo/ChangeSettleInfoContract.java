/*
 * Defines both sides of the screen that updates settlement account details: the presenter sends
 * seven account strings, and the view receives the server's BaseResponse through onGetResult.
 */
package com.elrazo.partner.presentation.screen.my.settleinfo;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ChangeSettleInfoContract {

    interface View extends BaseContract.View{
       void onGetResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void PartnerSetlAccountUpd(String accountName, String accountNo, String accountBankNo, String accountBankName, String accountMobile,String imgPosi,String imgPosiMac);
    }
}
