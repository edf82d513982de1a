package com.elrazo.partner.view.home.activity.header.sytj

import com.elrazo.partner.base.BasePresenter

/**
 * Adds nothing to BasePresenter; SytjActivity creates none.
 */
class SytjPresenter : BasePresenter<SytjContract.View>(), SytjContract.Presenter
