/*
 * Empty view and presenter contracts for the achievement-details screen, built on BaseContract's
 * generic pair.
 */
package com.elrazo.partner.presentation.screen.home;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface AcDetailsConstract {

    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter<AcDetailsConstract.View> {

    }
}
