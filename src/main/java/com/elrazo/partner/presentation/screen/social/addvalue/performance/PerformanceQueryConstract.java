/*
 * MVP contract for the performance query screen: the presenter takes a "yyyyMM" month string and
 * answers through a single view callback.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.performance;

import com.elrazo.partner.data.response.DistSaleScoreResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 描述：增值服务-业绩查询
 */
public interface PerformanceQueryConstract {

    interface View extends BaseContract.View{
        void onCurrMonthDistSaleScoreResponse(DistSaleScoreResponse response);
    }

    interface Presenter extends BaseContract.Presenter<PerformanceQueryConstract.View>{
        /**
         * An empty or null month makes the request go out without a month parameter.
         */
        void getCurrMonthDistSaleScore(String currMonth);
    }
}
