/*
 * Pairs the first bind-terminal screen's view and presenter, which add nothing beyond the
 * BaseContract types.
 */
package com.elrazo.partner.presentation.screen.bindterminal;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface BindTerminalFirstContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<BindTerminalFirstContract.View> {

    }
}
