/*
 * Pairs the merchant category screen with its presenter: the presenter runs one of two query forms
 * and reports the result back through the view's onGetMchtCtgyCode.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantType;

import com.elrazo.partner.data.response.MchtCtgyCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface CaseMerchantTypeContract {

    interface View extends BaseContract.View {

        void onGetMchtCtgyCode(MchtCtgyCodeResponse mchtCtgyCodeResponse);
    }

    interface Presenter extends BaseContract.Presenter<CaseMerchantTypeContract.View> {
        /**
         * 查询商户营业范围
         */
        void MchtCtgyCode();

        void MchtCtgyCode(String sourceId);
    }
}
