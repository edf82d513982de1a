package com.elrazo.partner.view.user.activity.columnsOEM

import com.elrazo.partner.base.BasePresenter

/**
 * Presenter for the OEM list screen; it adds nothing to BasePresenter.
 */
class ColumnsOemPresenter: BasePresenter<ColumnsOemContract.View>(), ColumnsOemContract.Presenter {
}
