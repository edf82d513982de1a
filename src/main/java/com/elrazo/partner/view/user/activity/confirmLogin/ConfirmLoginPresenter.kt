/*
 * Presenter for the confirm login screen; it adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.user.activity.confirmLogin

import com.elrazo.partner.base.BasePresenter

class ConfirmLoginPresenter:BasePresenter<ConfirmLoginContract.View>(),ConfirmLoginContract.Presenter{
}
