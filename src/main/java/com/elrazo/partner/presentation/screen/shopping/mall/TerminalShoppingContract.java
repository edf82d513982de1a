/*
 * Contract for the terminal shop list. The presenter takes a partner id, a mobile number and a
 * goods kind. The view receives either the TerminalResponse or a failure code with its message.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.response.TerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 终端商城：按商品类别查询在售终端套餐。
 */
public interface TerminalShoppingContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void getTerminalInfo(String partnerId, String mobileNo, String devGoodsKind);
    }

    interface View extends BaseContract.View {
        void getTerminalInfoed(TerminalResponse terminalResponse);

        /**
         * Gets both the code and the message; the fragment in this document shows only the
         * message.
         */
        void getTerminalFailed(String code, String msg);
    }
}
