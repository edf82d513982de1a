/*
 * Pairs a presenter with two monthly queries, each taking a partner id, a registered mobile number
 * and a yyyyMM month, with a view that receives either a FenRunSearchResponse or a failure code
 * and message.
 */
package com.elrazo.partner.presentation.screen.income;

import com.elrazo.partner.data.response.FenRunSearchResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 分润查询：按月查自己或队员商户的分润日汇总。
 */
public interface FenRunSearchContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getMyFenRunSearch(String partnerId, String regMobileNo, String yyyyMM);

        void getPartnerFenRunSearch(String partnerId, String regMobileNo, String yyyyMM);
    }

    interface View extends BaseContract.View {
        void getMyFenRunSearched(FenRunSearchResponse response);

        void getFenRunFailed(String code, String msg);
    }
}
