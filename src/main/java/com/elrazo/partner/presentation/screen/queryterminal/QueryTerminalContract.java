/*
 * Declares the callbacks the terminal screen receives and the two requests its presenter accepts;
 * the activity here implements View and refreshes its list in getUnBindTermialed.
 */
package com.elrazo.partner.presentation.screen.queryterminal;

import com.elrazo.partner.data.response.QueryTerminalResponse;
import com.elrazo.partner.data.response.UnBindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface QueryTerminalContract {

    interface View extends BaseContract.View {
        void onGetQueryTerminalResult(QueryTerminalResponse queryTerminalResponse);

        void getTerminalFailed(String code, String msg);

        //解绑终端成功
        void getUnBindTermialed(UnBindTerminalResponse response);


    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * The activity passes the registered mobile number as loginNo and an empty devSn.
         */
        void queryTerminal(String partnerId, String loginNo, String mchtName, String devSn, String stDate, String edDate);

        //解绑终端
        void getUnBindTermianl(String partnerId, String loginNo, String mchtId, String devSn, String unbindReason);

    }

}
