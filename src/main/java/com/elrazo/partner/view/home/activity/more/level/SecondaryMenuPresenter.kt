/*
 * Presenter for the secondary menu screen; it adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.home.activity.more.level

import com.elrazo.partner.base.BasePresenter

class SecondaryMenuPresenter : BasePresenter<SecondaryMenuContract.View>(), SecondaryMenuContract.Presenter {
}
