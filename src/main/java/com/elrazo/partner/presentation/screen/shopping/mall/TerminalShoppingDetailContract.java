/*
 * Contract for placing a direct terminal order. The presenter sends partner details, totals and
 * the per-item purchase list. The view receives either the TermPurchResponse or the no-address
 * callback.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

import java.util.List;

/**
 * 终端商品直接下单。
 */
public interface TerminalShoppingDetailContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * totalCnt and totalAmt are strings supplied by the caller; nothing in this contract
         * derives them from goodsPurchInfo.
         */
        void getTermPurch(String partnerId, String regMobileNo, String totalCnt, String totalAmt, List<GoodPurchInfo> goodsPurchInfo);
    }

    interface View extends BaseContract.View {
        void getTermPurched(TermPurchResponse termPurchResponse);

        /**
         * 没有收货地址时（应答码 20020041）调用。
         */
        void noAddress();
    }
}
