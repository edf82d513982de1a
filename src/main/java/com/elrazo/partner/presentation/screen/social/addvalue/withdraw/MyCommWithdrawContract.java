/*
 * Pairs AccountOutpour, which receives the amount string built by MyCommWithdrawActivity and the
 * payment password, with the onAccountOutpour callback that carries the response.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.withdraw;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 佣金（增值余额）提现（u/AccountOutpour，accountType 2）。
 */
public interface MyCommWithdrawContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void AccountOutpour(String withdrawAmt, String payPwd);
    }

    interface View extends BaseContract.View {
        void onAccountOutpour(BaseResponse response);
    }
}
