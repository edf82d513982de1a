package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 可用优惠券列表：券码、抵扣金额（分）和有效期。
 */
public class CouponCodeVldListResponse extends BaseResponse {

    private List<CouponInfo> couponInfo;

    public List<CouponInfo> getCouponInfo() {
        return couponInfo;
    }

    public static class CouponInfo implements Serializable {
        private String couponCode;
        private String discAmt;
        private String expDate;

        public String getCouponCode() {
            return couponCode;
        }

        public String getDiscAmt() {
            return discAmt;
        }

        public String getExpDate() {
            return expDate;
        }
    }
}
