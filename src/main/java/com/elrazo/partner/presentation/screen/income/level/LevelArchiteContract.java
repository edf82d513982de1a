/*
 * Pairs the request for the grade structure with the view callback that receives the loaded
 * response.
 */
package com.elrazo.partner.presentation.screen.income.level;

import com.elrazo.partner.data.response.LevelArchiteResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 分润等级架构（u/IncomeGradeStruct）。
 */
public interface LevelArchiteContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Starts the load, and the result arrives through onLevelArchite.
         */
        void getLevelArchite();
    }

    interface View extends BaseContract.View {
        void onLevelArchite(LevelArchiteResponse response);
    }
}
