/*
 * Links the presenter that uploads one business qualification photo with the view callbacks for
 * success and for a coded failure.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BusinessUpLoadQualifyContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void upLoadBusinessPic(String partnerId, String regMobileNo, String mchtId, String imgArch, String imgArchType, String imgMac);
    }

    interface View extends BaseContract.View {
        /**
         * Receives the code and message of a failed upload.
         */
        void upLoadBusinessPicFailed(String code, String msg);
        void upLoadBusinessPiced(UploadBaseInfoPicResponse response);
    }
}
