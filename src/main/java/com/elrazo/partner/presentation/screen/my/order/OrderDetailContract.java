/*
 * Defines the two sides of the order-detail screen: the presenter fetches one order by orderNo and
 * the view receives the OrderDetailResponse.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 订单详情（tm/TermOrderExpand）。
 */
public interface OrderDetailContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getOrderDetail(String orderNo);
    }

    interface View extends BaseContract.View {
        void onOrderDetail(OrderDetailResponse response);
    }
}
