/*
 * Response carrying the orderInfo list of MyOrderInfoBean entries, returned as stored and null
 * until set.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class MyOrderInfoResponse extends BaseResponse{

    private List<MyOrderInfoBean> orderInfo;

    public List<MyOrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<MyOrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }
}
