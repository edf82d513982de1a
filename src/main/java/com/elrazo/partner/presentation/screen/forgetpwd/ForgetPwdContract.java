/*
 * Defines the exchange between the forgotten-password screen and its presenter: the presenter
 * requests an SMS code or checks one, and reports success through the matching View callback.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ForgetPwdContract {

    interface View extends BaseContract.View{
        /**
         * Receives the response to mobVfyCode.
         */
        void onGetMobVfyCode(GetCodeResponse getCodeResponse);
        void onGetMobVfyCodeChkResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void mobVfyCode(String mobileNo, String applyType);
        /**
         * ForgetPwdActivity calls this with an empty applyType.
         */
        void mobVfyCodeChk(String mobileNo, String smsVfyCode,String applyType);
    }
}
