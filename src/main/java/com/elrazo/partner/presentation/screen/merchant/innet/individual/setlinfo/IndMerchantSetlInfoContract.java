/*
 * Declares the settlement account submission for an individual merchant and the region lookup,
 * with one view callback for each.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo;

import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface IndMerchantSetlInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * SetlAccount takes a single image as imgArch, imgArchType and imgMac, together with the
         * account, bank, region and vldCr fields; detain comes last.
         */
        void SetlAccount(String setlAccountNo, String recvBankNo, String recvBankName, String accMobileNo, String provinceCode,String cityCode,String districtCode,String imgArch ,String imgArchType, String imgMac,String vldCrCardNo,String vldCrCardMob ,String setlAccountExpdate, String recvSubBankName, String detain);
        void getAddress();
    }

    interface View extends BaseContract.View {
        void getAddressed(RegionCodeResponse regionCodeResponse);
        void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse);
    }
}
