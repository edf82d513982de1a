/*
 * Declares the profile screen's two-way contract. The presenter fetches partner info and submits
 * an avatar choice, and the view has a callback for each result: onGetPartnerInfo for the info and
 * onGetAvatarResult for the avatar change.
 */
package com.elrazo.partner.presentation.screen.my.info;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface PersonInfoContract {
    interface View extends BaseContract.View {
        void onGetPartnerInfo(PartnerInfoResponse partnerInfoResponse);
        void onGetAvatarResult(BaseResponse baseResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getPartnerInfo();
        /**
         * PersonInfoActivity passes the selected avatar's one-based index string as this argument.
         */
        void Avatar(String url);
    }
}
