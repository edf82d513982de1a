/*
 * Defines the month income screen's view and presenter pair. The presenter takes a month string
 * and starts a fetch, and the view receives either a per-month search result or a month income
 * summary.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MonthIncomeDetailsConstract {

    interface View extends BaseContract.View{
        void onMonthIncomeResponse(FenRunSearchResponse fenRunSearchResponse);

        void onMonthFenrun(MonthIncomeResponse monthIncomeResponse);
    }

    interface Presenter extends BaseContract.Presenter<MonthIncomeDetailsConstract.View>{
        /**
         * The month string is passed on unchanged as the request's yyyyMM field.
         */
        void onQueryMonth(String month);

        void queryMonthFenrun(String month);

    }
}
