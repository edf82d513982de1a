/*
 * Presenter for the withdrawal-account screen that sends three independent signed requests and
 * routes each reply to a view callback by its response type. Each reply is split on its code:
 * "0000" goes to the success callback, and any other code goes to the matching error callback with
 * the same data.
 */
package com.elrazo.partner.view.mine.activity.drawAccount

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse

class DrawAccountPresenter : BasePresenter<DrawAccountContract.View>(), DrawAccountContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        // A response whose data is null, or whose type matches none of these branches, is ignored
        // without calling the view.
        when (response) {
            is OfficeSprataBindCardResponse -> response.data?.apply {
                if (code == "0000") view?.showBindCards(this) else view?.showBindCardError(this)
            }
            is OfficeAccountResponse -> response.data?.apply {
                if (code == "0000") view?.showAuthStatus(this) else view?.showAccountError(this)
            }
            is UpdateSprataPhoneResponse -> response.data?.apply {
                if (code == "0000") view?.showChangePhonePage(this) else view?.showChangePhoneError(this)
            }
        }
    }

    /**
     * 已绑定的提现账户（支付宝、银行卡、电子账户）
     */
    override fun loadData() {
        // The !! throws if no view is attached, so call this only while the view is bound; the
        // same holds for the two requests below.
        request(repository.setOfficeBindCard(view?.addSignedParams(params)!!))
    }

    /**
     * 账户信息，刷新认证状态
     */
    override fun queryBindCards(isRefresh: Boolean) {
        request(repository.officeAccount(view?.addSignedParams(params)!!), isRefresh)
    }

    /**
     * 改绑手机号的 H5 地址
     */
    override fun refresh() {
        request(repository.updateSprataPhone(view?.addSignedParams(params)!!))
    }
}
