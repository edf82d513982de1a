/*
 * Adds no members to BasePresenter, and the trade-order activity makes no calls on it.
 */
package com.elrazo.partner.view.business.activity.tradeOrder

import com.elrazo.partner.base.BasePresenter

class TradeOrderPresenter : BasePresenter<TradeOrderContract.View>(), TradeOrderContract.Presenter
