/*
 * Presenter for the settings contract, with no behaviour of its own beyond what BasePresenter
 * supplies.
 */
package com.elrazo.partner.presentation.screen.setting;

import com.elrazo.partner.presentation.screen.base.BasePresenter;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
}
