/*
 * Pairs the bind-terminal view with its presenter. The activity calls bindTerminal with the
 * merchant number, terminal serial and change flag, and the presenter reports the response back
 * through onGetBindTerminal.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.data.response.BindTerminalResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BindTerminalContract {
    interface View extends BaseContract.View {

        void onGetBindTerminal(BindTerminalResponse bindTerminalResponse);

    }

    interface Presenter extends BaseContract.Presenter<BindTerminalContract.View> {

        void bindTerminal(String merchantNo,String terminalNo,String changeFlag);

    }
}
