/*
 * Pairs the merchant source screen's view and presenter types. Neither adds methods beyond the
 * base contract.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.merchantsource;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface CaseMerchantSourceContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<CaseMerchantSourceContract.View> {

    }
}
