/*
 * Declares the contract between the partner profile screen and its presenter: the presenter
 * fetches partner info and the view receives the response.
 */
package com.elrazo.partner.presentation.screen.my;

import com.elrazo.partner.data.response.PartnerInfoResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * Desc 「我的」
 */

public interface MyContract {

    interface View extends BaseContract.View {
        void getPartnerInfoed(PartnerInfoResponse partnerInfo);//获取合伙人信息成功

    }

    interface Presenter extends BaseContract.Presenter<MyContract.View> {
        void getParenerInfo();

    }
}
