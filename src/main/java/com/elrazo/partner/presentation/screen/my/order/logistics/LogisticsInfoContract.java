/*
 * Defines the logistics screen's two sides: the presenter asks for tracking data by orderNo and
 * the view receives the LogisticResponse.
 */
package com.elrazo.partner.presentation.screen.my.order.logistics;

import com.elrazo.partner.data.response.LogisticResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 物流跟踪（tm/TermOrderTrk）。
 */
public interface LogisticsInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getLogistic(String orderNo);
    }

    interface View extends BaseContract.View {
        void onLogistic(LogisticResponse response);
    }
}
