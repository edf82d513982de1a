/*
 * Contract for the payment-result screen: the presenter takes an order number, and the view
 * receives the status response.
 */
package com.elrazo.partner.presentation.screen.shopping;

import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 支付结果：查订单支付状态（tm/TermOrderPayChk）。
 */
public interface TradResultContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getOrderChk(String orderNo);
    }

    interface View extends BaseContract.View {
        void onOrderChk(OrderPayChkResponse response);
    }
}
