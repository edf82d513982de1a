/*
 * Binds BasePresenter to MonthContract.View and adds no methods of its own.
 */
package com.elrazo.partner.view.home.fragment.header.sytj.month

import com.elrazo.partner.base.BasePresenter

class MonthPresenter : BasePresenter<MonthContract.View>(), MonthContract.Presenter
