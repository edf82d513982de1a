/*
 * Presenter with no behavior beyond BasePresenter, created by ExchangeResultActivity.
 */
package com.elrazo.partner.view.score.activity.result

import com.elrazo.partner.base.BasePresenter

class ExchangeResultPresenter : BasePresenter<ExchangeResultContract.View>(), ExchangeResultContract.Presenter{}
