/*
 * Pairs the merchant count presenter, which loads data for a product scope, with the view
 * callbacks for a loaded result or a failure.
 */
package com.elrazo.partner.presentation.screen.income.merchantcount;

import com.elrazo.partner.data.response.MchtCntMMSubTotResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MerchantCountContract {
    interface Presenter extends BaseContract.Presenter<View>{
        void MchtCntMMSubTot(String productScope);
    }

    interface View extends BaseContract.View{
        void onGetMchtCntMMSubTot(MchtCntMMSubTotResponse mchtCntMMSubTotResponse);
        void onFailed();
    }
}
