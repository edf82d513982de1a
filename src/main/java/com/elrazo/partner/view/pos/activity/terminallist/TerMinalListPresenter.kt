/*
 * Presenter for the terminal-list screen, with no behaviour of its own beyond BasePresenter.
 */
package com.elrazo.partner.view.pos.activity.terminallist

import com.elrazo.partner.base.BasePresenter

class TerMinalListPresenter:BasePresenter<TerMinalListContract.View>(),TerMinalListContract.Presenter{
}
