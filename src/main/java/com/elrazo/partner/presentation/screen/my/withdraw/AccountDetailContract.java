/*
 * Pairs the account-detail presenter, whose AccountDet starts the load, with the view callbacks
 * for a loaded response and for a failed load.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.elrazo.partner.data.response.MergeAccountDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface AccountDetailContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void AccountDet();
    }

    interface View extends BaseContract.View {
        void onGetAccountDet(MergeAccountDetResponse accountDetResponse);

        void onFiled();
    }

}
