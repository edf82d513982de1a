/*
 * Pairs the bank-list screen with its presenter: the view receives the bank list through
 * onGetHeadBank after the presenter's HeadBank request completes.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.banklist;

import com.elrazo.partner.data.response.HeadBankResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface CaseBankListContract {

    interface View extends BaseContract.View {
        void onGetHeadBank(HeadBankResponse headBankResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void HeadBank();
    }
}
