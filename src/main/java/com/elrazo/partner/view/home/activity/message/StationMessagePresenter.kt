/*
 * Presenter for the message screen that adds nothing to the base presenter.
 */
package com.elrazo.partner.view.home.activity.message

import com.elrazo.partner.base.BasePresenter

class StationMessagePresenter : BasePresenter<StationMessageContract.View>(), StationMessageContract.Presenter
