/*
 * Contract between the base info screen and its presenter. The presenter starts an image upload, a
 * region lookup and a base info submission, and the view receives each outcome through a matching
 * callback.
 */
package com.elrazo.partner.presentation.screen.certification;

import com.elrazo.partner.data.response.InputBaseInfoResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.data.response.UploadBaseInfoPicResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface InputBaseInfoContract {
    interface View extends BaseContract.View{
        void upLoadPiced(UploadBaseInfoPicResponse baseInfoPicResponse);

        /**
         * Receives the API error code and message for a failed upload. This is separate from the
         * shared showErrorMsg path.
         */
        void upLoadPicFailed(String errorCode,String errorMsg);

        void getAddressed(RegionCodeResponse addressed);

         void getBaseInfoed(InputBaseInfoResponse inputBaseInfoResponse);


    }

    /**
     * Each method here reports back through the View callback of the matching name.
     */
    interface Presenter extends BaseContract.Presenter<InputBaseInfoContract.View>{
        void upLoadPic(String partnerId,String regMobileNo,String imgChangePicArch,String imgChangePicArchType,String imgChangePicMac);

        void getAddress();


        /**
         * Region codes are passed in by the caller here, not read from preferences.
         */
        void getBaseInfo(String partnerId,String regMobileNo,String realName,String idType,String idNbr,
                         String provinceCode,String cityCode,String districtCode);

    }
}
