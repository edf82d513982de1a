/*
 * Presenter for the activity list screen that adds nothing to BasePresenter.
 */
package com.elrazo.partner.view.business.activity.seekActive

import com.elrazo.partner.base.BasePresenter

class SeekActivePresenter : BasePresenter<SeekActiveContract.View>(),SeekActiveContract.Presenter{
}
