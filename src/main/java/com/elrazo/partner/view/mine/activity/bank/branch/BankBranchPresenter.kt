/*
 * Fetches a bank's sub-branches for the view and sends the reply back to it, and it passes
 * filtering back to the view's cached list. loadBanks builds signed request parameters and adds
 * the user's token and office code only in the "bind" flow. handleResponse either shows the data
 * or the reply's error message.
 */
package com.elrazo.partner.view.mine.activity.bank.branch

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.BankResponse

class BankBranchPresenter : BasePresenter<BankBranchContract.View>() , BankBranchContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is BankResponse -> {
                // A reply with null data is dropped silently, so neither the list nor an error
                // toast updates.
                response.data?.let {
                    // "0000" means success; any other code shows the reply's msg through
                    // showLoadError.
                    if (it.code == "0000") {
                        view?.showBankInfo(it)
                    }else {
                        view?.showLoadError(it.msg)
                    }
                }
            }
            else -> {}
        }
    }


    override fun filterBanks() {
        view?.filterBanks()
    }

    override fun loadBanks() {
        val params = params
        val comeFrom = view?.getComeFrom()
        if(comeFrom == "bind"){
            params["officeCode"] = view?.getOfficeCode4()
            params["token"] = view?.getToken3()
        }
        params["bankCode"] = view?.getBankCode()
        params["cityCode"] = view?.getCityCode()
        params["bankLevel"] = "2"
        val searchText = view?.getSearchText()
        // subBankName is sent only for a non-empty search, so an empty box requests every branch
        // for the bank and city.
        if (!searchText.isNullOrEmpty()) {
            params["subBankName"] = view?.getSearchText()
        }

        val resposity = repository
        // The view signs the map only after every field is set, and the signed map is what bank2
        // receives.
        val createSign = view?.addSignedParams(params)
        request(resposity.bank2(createSign!!))

    }

}
