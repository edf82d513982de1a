/*
 * Links the presenter call that uploads one individual merchant business photo with the callback
 * that gets the response.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 个体商户上传资质照片。
 */
public interface IndMerchantUpLoadQualifyContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * All three ids are passed in by the caller.
         */
        void upLoadIndMerQualify(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac);
    }

    interface View extends BaseContract.View {
        void upLoadIndMerQualified(UploadBaseInfoPicResponse response);
    }
}
