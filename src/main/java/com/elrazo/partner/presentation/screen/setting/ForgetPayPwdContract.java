/*
 * Links the forgot-pay-password screen and its presenter. The presenter checks an ID card number,
 * and the view receives the server reply through onGetCheckHhrIdCardResult.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ForgetPayPwdContract {

    interface View extends BaseContract.View {

        void onGetCheckHhrIdCardResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<ForgetPayPwdContract.View> {
        void CheckHhrIdCard(String idCardNo);
    }
}
