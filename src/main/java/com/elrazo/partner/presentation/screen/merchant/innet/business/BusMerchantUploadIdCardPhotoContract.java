/*
 * Pairs the presenter call that uploads one business merchant document photo with the view
 * callback that receives the upload response.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business;

import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 上传商户证件照片（身份证正反面等）。
 */
public interface BusMerchantUploadIdCardPhotoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * No merchant id parameter: the implementation reads it from preferences.
         */
        void upLoadBusinessPic(String imgArch, String imgArchType, String imgMac);
    }

    interface View extends BaseContract.View {
        void upLoadBusinessPiced(UploadBaseInfoPicResponse uploadBaseInfoPicResponse);
    }
}
