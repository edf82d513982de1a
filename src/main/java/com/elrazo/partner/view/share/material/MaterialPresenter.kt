/*
 * Loads material data with a signed shareMould request and routes the reply to the view.
 */
package com.elrazo.partner.view.share.material

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse

class MaterialPresenter: BasePresenter<MaterialContract.View>(), MaterialContract.Presenter {
    override fun handleResponse(response: BaseResponse<*>) {
        when(response) {
            is ShareMouldResponse -> response?.let {
                // A response without data is ignored; code "0000" hands the whole info to
                // showMaterials, and any other code forwards its msg to showError.
                response.data?.let { result ->
                    when (result.code) {
                        "0000" -> {
                            view?.showMaterials(result)

                        }
                        else -> {
                            view?.showError(result.msg)
                        }
                    }
                }
            }
        }
    }

    override fun loadMaterials() {
        request(repository.shareMould(view?.addSignedParams(getParams())!!))
    }
}
