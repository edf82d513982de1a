/*
 * Contract between the code-entry screen and RegisterNextPresenter. Compared with
 * RegisterContract, the View adds onGetMobVfyCodeChkResultFiled, which the presenter calls with
 * the server's error code when a code check fails with "01", "03" or "04".
 */
package com.elrazo.partner.presentation.screen.register;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.GetCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public class RegisterNextContract {
  interface View extends BaseContract.View {

    void onGetMobVfyCodeChkResult(BaseResponse response);

    void onGetMobVfyCode(GetCodeResponse getCodeResponse);

    void onGetMobVfyCodeChkResultFiled(String code);
  }

  interface Presenter extends BaseContract.Presenter<RegisterNextContract.View> {

    void mobVfyCode(String regMobileNo, String applyType);

    void mobVfyCodeChk(String regMobileNo, String smsCode, String spreadNo);
  }
}
