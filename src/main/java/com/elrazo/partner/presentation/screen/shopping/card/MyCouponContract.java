/*
 * Defines the MVP pair for the coupon screen. The presenter exposes one request, and the view
 * receives its CouponCodeVldListResponse through a single callback.
 */
package com.elrazo.partner.presentation.screen.shopping.card;

import com.elrazo.partner.data.response.CouponCodeVldListResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 我的优惠券：可用券列表（sale/CouponCodeVldList）。
 */
public interface MyCouponContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void CouponCodeVldList();
    }

    interface View extends BaseContract.View {
        void onCouponCodeVldList(CouponCodeVldListResponse response);
    }
}
