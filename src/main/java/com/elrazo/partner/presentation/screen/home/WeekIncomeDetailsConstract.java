/*
 * Pairs the week-income screen's view callbacks with the presenter's per-day requests: each
 * request for a date ends, on success, in the matching view callback with the server response.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.response.CurrentDayIncomeBean;
import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public class WeekIncomeDetailsConstract {

    interface View extends BaseContract.View {
        void onCurrentDayIncome(CurrentDayIncomeBean response);

        void onCurrentDayTrade(MyTradSearchResponse response);
    }


    interface Presenter extends BaseContract.Presenter<View> {
        void getCurrDayIncome(String day);

        void getCurrDayTrade(String date);
    }
}
