/*
 * Links the presenter upload of one individual merchant photo with the callback that receives the
 * server response.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.individual;

import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 个体商户上传法人证件照（mt/IndivPicUpload）。
 */
public interface IndMerchantUpLoadInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * mchtId is supplied by the caller, unlike the business id-card upload.
         */
        void upLoadIndMerInfo(String mchtId, String imgArch, String imgArchType, String imgMac);
    }

    interface View extends BaseContract.View {
        void upLoadIndMerInfoed(UploadBaseInfoPicResponse response);
    }
}
