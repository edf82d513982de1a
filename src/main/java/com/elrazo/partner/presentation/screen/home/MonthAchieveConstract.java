/*
 * Defines the presenter and view pair for month income: the presenter exposes getMonthIncome, and
 * the view receives a MonthIncomeResponse through onMonthIncomeResult.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.response.MonthIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MonthAchieveConstract {
    interface Presenter extends BaseContract.Presenter<View> {
        void getMonthIncome();
    }
    interface View extends BaseContract.View {
        void onMonthIncomeResult(MonthIncomeResponse monthIncomeResponse);
    }
}
