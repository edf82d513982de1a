/*
 * Declares empty view and presenter interfaces that add nothing beyond the base contract types.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BusMerchantIdentityInfoContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {

    }
}
