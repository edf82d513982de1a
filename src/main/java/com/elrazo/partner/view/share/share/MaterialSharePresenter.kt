/*
 * Sends the three share-screen requests through the repository and routes each parsed response
 * back to the view. Every request signs the base params with the view's addSignedParams.
 * handleResponse picks the callback by response type and by whether the info code is "0000".
 */
package com.elrazo.partner.view.share.share

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

class MaterialSharePresenter:BasePresenter<MaterialShareContract.View>(),MaterialShareContract.Presenter {
    override fun getOfficeInfo() {
        // Throws NullPointerException when no view is attached, because the signed params come
        // from the view.
        request(this.getRepository().officeInfo(this.getView()?.addSignedParams(getParams())?:throw NullPointerException()))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            //素材推送
            is ShareMouldResponse -> {
                val info = response.data
                // A null data body is dropped without any callback, so the view gets neither
                // success nor failure.
                if (info != null) {
                    // Only code "0000" counts as success; any other code passes msg to the failure
                    // callback.
                    if (info.code == "0000") {
                        getView()?.onShareMouldSuccess(info)
                    } else {
                        getView()?.onShareMouldFail(info.msg)
                    }
                }
            }
            //分享地址
            is DevelopCodeUrlResponse -> {
                val info = response.data
                if (info != null) {
                    if (info.code == "0000") {
                        getView()?.onDevelopCodeUrlSuccess(info)
                    } else {
                        getView()?.onDevelopCodeUrlFail(info.msg)
                    }
                }
            }
            //营业部
            is OfficeInfoResponse -> {
                val info = response.data
                if (info != null) {
                    if (info.code == "0000") {
                        getView()?.onOfficeInfoSuccess(info)
                    } else {
                        getView()?.onOfficeInfoFail(info.msg)
                    }
                }
            }
        }
    }


    override fun getDevelopCodeUrl() {
        request(this.getRepository().developCodeUrl(this.getView()?.addSignedParams(getParams())?:throw NullPointerException()))
    }

    override fun getShareMould() {
        request(this.getRepository().shareMould(this.getView()?.addSignedParams(getParams())?:throw NullPointerException()))
    }

}
