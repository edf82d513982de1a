/*
 * Handles the final micro merchant step. submit merges the draft from earlier steps with this
 * page's values into one signed request, and uploadPic sends single photos. Replies arrive in
 * handleResponse and go to the submit or upload callbacks by type and by whether the code is
 * "0000". Replies with null data are ignored.
 */
package com.elrazo.partner.view.merchantAccess.smallBusinessInfo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.user.SmallAccessUserInfo
import com.elrazo.partner.view.merchantAccess.AccessParams

/**
 * 小微商户----经营信息
 */
class SmallBusinessInfoPresenter : BasePresenter<SmallBusinessInfoContract.View>(), SmallBusinessInfoContract.Presenter {

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is OnlineTradeDetailResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onSubmitSuccess(it) else getView()?.onSubmitFail(it)
            }
            is UploadPicResponse -> response.data?.let {
                if (it.code == "0000") getView()?.onUploadPicSuccess(it) else getView()?.onUploadPicFail(it)
            }
        }
    }

    override fun submit(smallInfo: SmallAccessUserInfo.SmallAccessUserInfoItem?) {
        val params = getParams()
        // 前两步保存的草稿（证件有效期、证件与银行卡照片等）按原字段名提交，本页内容随后写入
        smallInfo?.let { AccessParams.putFields(params, it) }
        // merType is fixed. The account, name and certificate values from the view are written
        // after putFields, so they replace whatever the draft held under the same keys.
        params["merType"] = "0"
        params["accountNo"] = getView()?.getAccountNo()
        params["realName"] = getView()?.getRealName()
        params["certNo"] = getView()?.getCertNo()
        // 长期有效的证件以 00000000 提交
        params["certEtime"] = if (smallInfo?.certEtime == "长期") "00000000" else smallInfo?.certEtime
        // certEtime above passes any draft value other than the long-term text through unchanged,
        // and it is null when no draft is given. From here on, the business name, MCC, region
        // codes, address, photo values and channel come only from the view at call time.
        params["custName"] = getView()?.getBusinessName()
        params["busiMccCode"] = getView()?.getMccCode()
        params["province"] = getView()?.getProvinceCode()
        params["city"] = getView()?.getCityCode()
        params["area"] = getView()?.getAreaCode()
        params["officeAddr"] = getView()?.getDetailAddress()
        params["busiPlacePho"] = getView()?.getPlacePhotoPath()
        params["busiDoorPho"] = getView()?.getDoorPhotoPath()
        params["busiCashierPho"] = getView()?.getCashierPhotoPath()
        params["channelCode"] = getView()?.getBusCode()
        // The view must still be attached here, because the signed map is asserted non-null before
        // the request.
        request(repository.onlineTradeDetail2(getView()?.addSignedParams(params)!!))
    }

    override fun uploadPic() {
        val path = getView()?.getPicturePath()
        // A null or empty path ends with a toast and sends nothing.
        if (path.isNullOrEmpty()) {
            getView()?.showToast("未获取到图片路径")
            return
        }
        val params = getParams()
        // Any exception from putPicture or from building the request is caught, so no request is
        // sent.
        try {
            AccessParams.putPicture(params, path)
            params["imgName"] = getView()?.getPicKey()
            request(repository.uploadPic(getView()?.addSignedParams(params)!!))
        } catch (e: Exception) {
            getView()?.showToast("图片处理异常,请重新拍照或者选取图片")
        }
    }
}
