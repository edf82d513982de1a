/*
 * Pairs the withdrawal-password screen with its presenter. The view calls SetupTxPwd with the
 * password, and the presenter replies through onSetupTxPwd with the server response.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface WithDrawSetPwdContract {
    interface View extends BaseContract.View{
        void onSetupTxPwd(BaseResponse baseResponse);
    }
    interface Presenter extends BaseContract.Presenter<View>{
        void SetupTxPwd(String payPwd);
    }

}
