/*
 * MVP contract for the onboarding type screen; neither interface adds anything to the base view
 * and presenter contracts.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 入网信息
 */
public interface CaseInNetWayContract {

    interface View extends BaseContract.View {


    }

    interface Presenter extends BaseContract.Presenter<View> {


    }
}
