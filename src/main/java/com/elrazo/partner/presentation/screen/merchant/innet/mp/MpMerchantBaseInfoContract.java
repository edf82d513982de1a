/*
 * Declares empty Presenter and View contracts for this screen, extending the base contracts.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.mp;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MpMerchantBaseInfoContract {
	interface Presenter extends BaseContract.Presenter<View> {

	}

	interface View extends BaseContract.View {

	}
}
