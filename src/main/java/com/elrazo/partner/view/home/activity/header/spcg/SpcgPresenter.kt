/*
 * Presenter for the purchase screen that adds nothing beyond BasePresenter.
 */
package com.elrazo.partner.view.home.activity.header.spcg

import com.elrazo.partner.base.BasePresenter

class SpcgPresenter : BasePresenter<SpcgContract.View>(),SpcgContract.Presenter{}
