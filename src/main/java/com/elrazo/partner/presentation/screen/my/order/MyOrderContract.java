/*
 * Declares the calls between the order-list screen and its presenter. The presenter fetches one
 * page of orders for a status, and can cancel an order. The view receives the order page, a
 * failure code and message, or the cancel result.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.response.CancleOrderResponse;
import com.elrazo.partner.data.response.MyOrderInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MyOrderContract {
    interface View extends BaseContract.View {
        void getMyOrderInfoed(MyOrderInfoResponse response);

        /**
         * Receives the server error code so the view can treat codes differently.
         */
        void getMyOrderInfoFailed(String code, String msg);

        void cancleOrdered(CancleOrderResponse response);
    }

    interface Presenter extends BaseContract.Presenter<MyOrderContract.View> {
        /**
         * The status, page number and page size are all passed as strings.
         */
        void getMyOrderInfo(String orderStauts, String pageNum, String pageSize);

        void canccleOrder(String orderNo, String syncUrl, String backUrl);
    }
}
