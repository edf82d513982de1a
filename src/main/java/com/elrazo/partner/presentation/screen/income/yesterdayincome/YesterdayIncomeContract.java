/*
 * Pairs the yesterday-income screen with its presenter: YstdIncomeDet and TotalIncomeDet each
 * start a request, and its result comes back through the View callback that takes the matching
 * response type.
 */
package com.elrazo.partner.presentation.screen.income.yesterdayincome;

import com.elrazo.partner.data.response.TotalIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 商户分润契约类
 */

public interface YesterdayIncomeContract {
    interface View extends BaseContract.View {
        void onGetYstdIncomeDet(YstdIncomeDetResponse ystdIncomeDetResponse);
        void onGetTotalIncomeDet(TotalIncomeDetResponse totalIncomeDetResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void YstdIncomeDet();
        void TotalIncomeDet();
    }
}
