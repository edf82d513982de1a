/*
 * Contract between the registration screen and its presenter. The Presenter can request an SMS
 * code for a mobile number or check a typed code, and the View declares one result callback for
 * each of those two requests.
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface RegisterContract {

  interface View extends BaseContract.View {

    void onGetMobVfyCodeChkResult(BaseResponse response);

    void onGetMobVfyCode(GetCodeResponse getCodeResponse);
  }

  interface Presenter extends BaseContract.Presenter<RegisterContract.View> {

    void mobVfyCode(String regMobileNo,String applyType);

    void mobVfyCodeChk(String regMobileNo,String smsCode,String spreadNo);

  }
}
