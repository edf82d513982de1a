/*
 * Presenter for the collect contract with no behaviour beyond its base class.
 */
package com.elrazo.partner.view.pos.activity.collect

import com.elrazo.partner.base.BasePresenter

class PosCollectPresenter : BasePresenter<PosCollectContract.View>(), PosCollectContract.Presenter {
}
