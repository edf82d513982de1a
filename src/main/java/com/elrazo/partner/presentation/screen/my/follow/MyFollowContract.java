/*
 * Pairs the follow screen's view and presenter types; neither adds anything to the base contract
 * interfaces.
 */
package com.elrazo.partner.presentation.screen.my.follow;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface MyFollowContract {
    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter<View>{

    }

}
