/*
 * Requests the voucher detail, sending the view's UID as cpnUid with parameters signed by the
 * view. It routes code "0000" to showList and any other code to showError.
 */
package com.elrazo.partner.view.voucher.activity.detail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.voucher.RedEnvelopesDetailResponse

class RedEnvelopesDetailPresenter : BasePresenter<RedEnvelopesDetailContract.View>(), RedEnvelopesDetailContract.Presenter {

    override fun loadDetail() {
        val hashMap = getParams()
        hashMap["cpnUid"] = getView()?.getUid()
        // The view must be attached, since the signed parameter map is asserted non-null.
        request(getRepository().redEnvelopesDetail(getView()?.addSignedParams(hashMap)!!))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is RedEnvelopesDetailResponse) {
            // A response with null data, or of another type, reaches neither callback, so the
            // view's loading or refreshing state is left unchanged.
            response.data?.let {
                if (it.code == "0000") {
                    getView()?.showList(it)
                } else {
                    getView()?.showError(it)
                }
            }
        }
    }
}
