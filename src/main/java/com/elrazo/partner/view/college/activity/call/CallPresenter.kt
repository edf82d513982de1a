/*
 * Presenter for the call screen that adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.college.activity.call

import com.elrazo.partner.base.BasePresenter

class CallPresenter : BasePresenter<CallContract.View>(), CallContract.Presenter {
}
