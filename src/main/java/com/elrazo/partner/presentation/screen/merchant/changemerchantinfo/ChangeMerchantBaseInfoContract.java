/*
 * Couples the merchant base-info update request with the view callback that receives its response.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 变更商户基本信息（mt/MchtArchUpd）。
 */
public interface ChangeMerchantBaseInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Sends the merchant id with the new name, address and contact mobile, and completion
         * arrives through onMchtArchUpd.
         */
        void MchtArchUpd(String mchtId, String mchtName, String mchtAddr, String linkerMob);
    }

    interface View extends BaseContract.View {
        void onMchtArchUpd(BaseResponse response);
    }
}
