package com.elrazo.partner.view.home.fragment.header.sytj.today

import com.elrazo.partner.base.BasePresenter

/**
 * Ties BasePresenter to TodayContract.View with no further methods.
 */
class TodayPresenter : BasePresenter<TodayContract.View>(), TodayContract.Presenter
