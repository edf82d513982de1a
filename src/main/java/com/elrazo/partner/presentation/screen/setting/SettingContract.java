/*
 * Declares the view and presenter interfaces for the settings screen. Neither adds anything to the
 * base contract types it extends.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface SettingContract {
    interface View extends BaseContract.View{

    }
    interface Presenter extends BaseContract.Presenter<View>{

    }
}
