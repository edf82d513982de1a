/*
 * Empty view and presenter interfaces tying this screen to the base contract's generic MVP types.
 */
package com.elrazo.partner.presentation.screen.my.service;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface ServiceContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {
    }
}
