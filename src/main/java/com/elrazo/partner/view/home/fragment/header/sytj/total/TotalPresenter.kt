package com.elrazo.partner.view.home.fragment.header.sytj.total

import com.elrazo.partner.base.BasePresenter

/**
 * Connects BasePresenter to TotalContract.View without adding methods.
 */
class TotalPresenter : BasePresenter<TotalContract.View>(), TotalContract.Presenter
