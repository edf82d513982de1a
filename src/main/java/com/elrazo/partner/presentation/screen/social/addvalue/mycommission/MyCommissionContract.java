/*
 * Pairs the VasAccountDet request with the onVasAccountDet callback that receives its response.
 * Both MyCommissionActivity and MyCommissionFragment implement the View side.
 */
package com.elrazo.partner.presentation.screen.social.addvalue.mycommission;

import com.elrazo.partner.data.response.VasAccountDetResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 我的佣金：增值账户明细（u/VasAccountDet）。
 */
public interface MyCommissionContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void VasAccountDet();
    }

    interface View extends BaseContract.View {
        void onVasAccountDet(VasAccountDetResponse response);
    }
}
