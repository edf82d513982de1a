package com.elrazo.partner.view.home.activity.increment.spread

import com.elrazo.partner.base.BasePresenter

/**
 * Adds nothing to BasePresenter; SpreadActivity creates none.
 */
class SpreadPresenter : BasePresenter<SpreadContract.View>(), SpreadContract.Presenter
