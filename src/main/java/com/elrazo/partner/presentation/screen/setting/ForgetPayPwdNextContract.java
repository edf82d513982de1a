/*
 * Defines two calls for the forgot-pay-password flow. The presenter requests an SMS code for a
 * phone number, and it checks a code together with a spread code. The view receives each reply
 * through its matching callback.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ForgetPayPwdNextContract {

    interface View extends BaseContract.View {

        void onGetMobVfyCode(GetCodeResponse getCodeResponse);

        void onGetMobVfyCodeChkResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<ForgetPayPwdNextContract.View> {
        void mobVfyCode(String regMobileno);

        void mobVfyCodeChk(String regMobileNo, String smsVfyCode, String spreadCode);
    }
}
