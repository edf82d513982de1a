/*
 * Presenter that adds no behavior beyond BasePresenter for dbjd.
 */
package com.elrazo.partner.view.home.activity.header.hdjd.dbjd

import com.elrazo.partner.base.BasePresenter

class DbjdPresenter : BasePresenter<DbjdContract.View>(), DbjdContract.Presenter{

}
