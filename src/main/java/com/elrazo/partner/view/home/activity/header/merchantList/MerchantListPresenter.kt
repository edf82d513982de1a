/*
 * Presenter for the merchant list screen, with no members of its own.
 */
package com.elrazo.partner.view.home.activity.header.merchantList

import com.elrazo.partner.base.BasePresenter

class MerchantListPresenter : BasePresenter<MerchantListContract.View>(), MerchantListContract.Presenter
