/*
 * Presenter for the partner-management screen; adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.home.activity.header.hbgl

import com.elrazo.partner.base.BasePresenter

class HbglPresenter : BasePresenter<HbglContract.View>(), HbglContract.Presenter {

}
