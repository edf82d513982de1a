/*
 * Loads the bank list. loadBanks sends a signed request for level-1 banks, adding the city code
 * and card type only when the view has non-blank values. handleResponse hands a "0000" reply to
 * showBankInfo and any other reply's message to showLoadError.
 */
package com.elrazo.partner.view.mine.activity.bank

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse

class BankPresenter : BasePresenter<BankContract.View>(), BankContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is BankResponse) {
            response.data?.let {
                if (it.code == "0000") view?.showBankInfo(it) else view?.showLoadError(it.msg)
            }
        }
    }

    override fun loadBanks() {
        val params = params
        // 总行为 1 级，支行（BankBranchPresenter）为 2 级
        params["bankLevel"] = "1"
        val cityCode = view?.getCityCode()
        // Blank values are left out of the map entirely rather than sent as empty strings.
        if (!cityCode.isNullOrBlank()) {
            params["cityCode"] = cityCode
        }
        val cardType = view?.getCardType()
        if (!cardType.isNullOrBlank()) {
            params["cardType"] = cardType
        }
        request(repository.bank2(view?.addSignedParams(params)!!))
    }
}
