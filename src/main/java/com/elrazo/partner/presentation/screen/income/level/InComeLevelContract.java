/*
 * Pairs a presenter call that requests the profit grade with the view callback that receives it as
 * a ProfitGradeResponse.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 我的分润等级（u/ProfitGrade）。
 */
public interface InComeLevelContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void ProfitGrade();
    }

    interface View extends BaseContract.View {
        void onProfitGrade(ProfitGradeResponse response);
    }
}
