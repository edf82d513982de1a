/*
 * Defines the next step of the flow: the presenter's UpdatePwd sends the new password together
 * with a password type and the registered phone number, and the view receives the server's
 * BaseResponse in onGetUpdateResult.
 */
package com.elrazo.partner.presentation.screen.forgetpwd;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ForgetPwdNextContract {

    interface View extends BaseContract.View{
        void onGetUpdateResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void UpdatePwd(String pwdType, String password, String regMobileNo);
    }
}
