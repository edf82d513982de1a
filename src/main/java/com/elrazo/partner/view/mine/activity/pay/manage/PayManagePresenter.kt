/*
 * Loads the merchant channel list and hands the result to the view. loadData signs the shared
 * params through the view and sends the request. handleResponse then routes a
 * MerchantChannelListResponse by its code.
 */
package com.elrazo.partner.view.mine.activity.pay.manage

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse

class PayManagePresenter : BasePresenter<PayManageContract.View>(), PayManageContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantChannelListResponse -> response.data?.run {
                // Only code "0000" counts as success; any other code passes msg to showError.
                if (this.code == "0000") {
                    view?.showChannelList(this)
                } else {
                    view?.showError(this.msg)
                }
            }
        }
    }

    override fun loadData(showLoading: Boolean) {
        params.apply {
            request(repository.merchantChannelList(view?.addSignedParams(this)!!), showLoading)
        }
    }

}
