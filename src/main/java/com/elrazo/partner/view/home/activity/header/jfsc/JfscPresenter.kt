/*
 * A presenter with no members beyond its base class and empty contract.
 */
package com.elrazo.partner.view.home.activity.header.jfsc

import com.elrazo.partner.base.BasePresenter

class JfscPresenter : BasePresenter<JfscContract.View>(), JfscContract.Presenter {


}
