/*
 * Declares the contract between the income screen's view and its presenter. The presenter exposes
 * six parameterless request methods, and the view has six callbacks, each taking one response
 * type. BaseContract.Presenter ties the presenter to this View type.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.response.CodeBoardGradeResponse;
import com.elrazo.partner.data.response.PrevMonthProfitGrade;
import com.elrazo.partner.data.response.ProfitGradeResponse;
import com.elrazo.partner.data.response.TotalIncomeResponse;
import com.elrazo.partner.data.response.YstdIncomeDetResponse;
import com.elrazo.partner.data.response.YstdIncomeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface InComeContract {
    interface View extends BaseContract.View {
        /**
         * 获取昨日收益成功回调
         */
        void onGetYstdIncome(YstdIncomeResponse result);

        /**
         * 获取昨日收益明细成功回调
         */
        void onGetYstdIncomeDet(YstdIncomeDetResponse result);

        /**
         * Like the two callbacks above, these four each take a single response object and return
         * nothing. Results reach the view only through these calls.
         */
        void onGetTotalIncome(TotalIncomeResponse result);

        void onGetProfitGrade(ProfitGradeResponse result);

        void onPrevMonthProfitGrade(PrevMonthProfitGrade result);

        void onCodeBoardGrade(CodeBoardGradeResponse result);
    }

    interface Presenter extends BaseContract.Presenter<InComeContract.View> {
        /**
         * None of the six requests takes arguments, so any request data has to come from outside
         * the call, such as the presenter's own fields.
         */
        void YstdIncome();

        void YstdIncomeDet();

        void TotalIncome();

        void ProfitGrade();

        void PrevMonthProfitGrade();

        void CodeBoardGrade();
    }
}
