/*
 * Links the presenter that uploads one qualification photo with the view that hears of success or
 * of a coded failure.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 特约（对私结算）商户上传资质照片。
 */
public interface BusPrivateUpLoadQualifyContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void upLoadPrivateQyalifyPic(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac);
    }

    interface View extends BaseContract.View {
        void upLoadPrivateQyalifyed(UploadBaseInfoPicResponse response);

        /**
         * Gets the code and message the presenter takes from a failed request.
         */
        void upLoadPrivateFailed(String code, String msg);
    }
}
