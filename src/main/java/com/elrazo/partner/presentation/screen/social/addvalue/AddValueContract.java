/*
 * Declares the value-added services screen's contract. Presenter offers four requests, two of them
 * taking a type string, and View offers four callbacks, each receiving one response object.
 * onBannerResponse and onRecommCardList both take HeadlinesResponse.
 */
package com.elrazo.partner.presentation.screen.social.addvalue;

import com.elrazo.partner.data.response.CurrMonthDistSaleScoreResponse;
import com.elrazo.partner.data.response.HeadlinesResponse;
import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 *增值服务Presenter
 * <p>
 */

public interface AddValueContract {
    interface View extends BaseContract.View {

        void onCurrMonthDistSaleScoreResponse(CurrMonthDistSaleScoreResponse obj);
        void onPartnerInfoResponse(PartnerInfoResponse obj);
        void onBannerResponse(HeadlinesResponse obj);
        void onRecommCardList(HeadlinesResponse obj);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getCurrMonthDistSaleScore();
        void getPartnerInfo();
        void getBanner(String type);
        void getRecommCardList(String type);
    }
}
