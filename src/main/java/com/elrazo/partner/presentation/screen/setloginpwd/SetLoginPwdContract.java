/*
 * Pairs the set-login-password screen's view and presenter. The presenter sends a registration
 * request built from five user-supplied values, and the view receives the server reply through
 * onGetRegisterResult.
 */
package com.elrazo.partner.presentation.screen.setloginpwd;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface SetLoginPwdContract {

    interface View extends BaseContract.View {

        void onGetRegisterResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<SetLoginPwdContract.View> {
        void register(String regMobileNo, String smsVfyCode, String spreadCode,String loginPwd,String payPwd);
    }
}
