/*
 * Declares both transaction search requests, each taking a partner id, mobile number and yyyyMM
 * month. The view side has one success callback taking a MyTradSearchResponse and two failure
 * callbacks that carry a code and a message.
 */
package com.elrazo.partner.presentation.screen.trade;

import com.elrazo.partner.data.response.MyTradSearchResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 交易查询：按月查自己或队员商户的交易日汇总。
 */
public interface TradSearchContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getMyTradSearch(String partnerId, String regMobileNo, String yyyyMM);

        void getPartnerTradSearch(String partnerId, String regMobileNo, String yyyyMM);
    }

    interface View extends BaseContract.View {
        void getMyTradSearched(MyTradSearchResponse response);

        void getMyTradFailed(String code, String msg);

        void getPartnerFailed(String code, String msg);
    }
}
