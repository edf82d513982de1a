/*
 * Contract for a bank-card details screen: the presenter sends account, bank, contact, region and
 * image inputs, and the view receives region-code and settlement-account responses.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface InputBankCardInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Every argument is a String; callers must keep this order, because the province, city and
         * district codes sit between the phone number and the image fields.
         */
        void SetlAccount(String setlAccountNo, String recvBankNo, String recvBankName, String accMobileNo, String provinceCode, String cityCode, String districtCode, String imgArch, String imgArchType, String imgMac,String recvSubBankName);
        void getAddress();
    }

    interface View extends BaseContract.View {
        void getAddressed(RegionCodeResponse regionCodeResponse);
        void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse);
    }
}
