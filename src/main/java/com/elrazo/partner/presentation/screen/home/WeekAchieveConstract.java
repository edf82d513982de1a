/*
 * Defines the weekly achievement screen contract: the presenter's getSevenIncome takes no input
 * and answers through onSevenIncomeResult with a SevenIncomeResponse.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.data.response.SevenIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface WeekAchieveConstract {

    interface View extends BaseContract.View{
        void onSevenIncomeResult(SevenIncomeResponse sevenIncomeResponse);
    }

    interface Presenter extends BaseContract.Presenter<WeekAchieveConstract.View>{
        void getSevenIncome();
    }
}
