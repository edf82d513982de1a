/*
 * Adds nothing beyond BasePresenter, since the open screen makes no requests.
 */
package com.elrazo.partner.view.quick.activity.open

import com.elrazo.partner.base.BasePresenter

class OpenQuickPresenter : BasePresenter<OpenQuickContract.View>(), OpenQuickContract.Presenter
