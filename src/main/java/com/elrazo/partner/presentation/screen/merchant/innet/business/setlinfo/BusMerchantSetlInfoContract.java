/*
 * Declares the settlement step of business merchant onboarding: account submission through
 * SetlAccount_S or SetlAccount_G, region and branch bank loading, and a photo upload. Each call is
 * answered by its own view callback.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo;

import com.elrazo.partner.data.response.BranchBankListResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.SetlAccountResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BusMerchantSetlInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * SetlAccount_S carries vldCrCardNo and vldCrCardMob, the account and bank details, the
         * region codes and two card images, each image followed by its mac value.
         */
        void SetlAccount_S(String detain, String vldCrCardNo, String vldCrCardMob, String setlAccountType, String setlAccountNo, String setlAccountExpdate, String recvBankNo, String recvBankName, String recvSubBankName, String accMobileNo, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac, String setlCardImgNega, String imgNegaMac);
        /**
         * Same fields as above, with feeCode, merchantId, applyType and setlAccountOwner appended
         * at the end.
         */
        void SetlAccount_S(String detain, String vldCrCardNo, String vldCrCardMob, String setlAccountType, String setlAccountNo, String setlAccountExpdate, String recvBankNo, String recvBankName, String recvSubBankName, String accMobileNo, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac, String setlCardImgNega, String imgNegaMac, String feeCode, String merchantId, String applyType, String setlAccountOwner);
        /**
         * SetlAccount_G has setlAccountName, no vldCr fields, and one card image with its mac;
         * recvBankName is the final argument.
         */
        void SetlAccount_G(String detain, String setlAccountType, String setlAccountNo, String recvBankNo, String recvSubBankName, String setlAccountName, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac, String recvBankName);
        /**
         * The longer form inserts feeCode, merchantId, applyType and setlAccountOwner before
         * recvBankName, which stays last, so positional callers must keep that order.
         */
        void SetlAccount_G(String detain, String setlAccountType, String setlAccountNo, String recvBankNo, String recvSubBankName, String setlAccountName, String provinceCode, String cityCode, String districtCode, String setlCardImgPosi, String imgPosiMac, String feeCode, String merchantId, String applyType, String setlAccountOwner, String recvBankName);
        void getAddress();
        void getAddress(String sourceId);
        /**
         * Here merchantId is passed in explicitly; the result returns through upLoadBusinessPiced.
         */
        void upLoadBusinessPic(String imgArch, String imgArchType, String imgMac, String merchantId);
        void getBranchBankList(String bankCode, String sourceId, String provinceId, String cityId);
    }

    interface View extends BaseContract.View {
        void getAddressed(RegionCodeResponse regionCodeResponse);
        void onBranchBankListResult(BranchBankListResponse response);
        void onGetSetlAccountResult(SetlAccountResponse setlAccountResponse);
        void upLoadBusinessPiced(UploadBaseInfoPicResponse response);
    }
}
