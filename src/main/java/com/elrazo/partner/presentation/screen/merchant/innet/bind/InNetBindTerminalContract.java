/*
 * Declares the bind-terminal screen contract: the presenter takes mchtId, devSn and devKindId, and
 * the view receives the server's BindTerminalResponse.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.bind;

import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface InNetBindTerminalContract {

    interface View extends BaseContract.View {
        void  onGetBindTerminal(BindTerminalResponse manageBusinessResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void bindTerminal(String mchtId, String devSn, String devKindId);
    }
}
