package com.elrazo.partner.model.data.home.home

import com.elrazo.partner.model.data.base.BaseResponse

class MerchantStatusResponse : BaseResponse<MerchantStatusResponse.MerchantStatusInfo>(){
    /**
     * Status codes arrive as nullable strings, so compare with "1" or "3" rather than numbers, and
     * allow for null.
     */
    data class MerchantStatusInfo(
        var code:String?,
        var msg: String?,
        var status: String?,//0待审核 1审核通过 2已驳回
        var descUrl: String?,//下载商户APP的描述图片地址
        var unionStatus: String?,//银联信息补录状态0未查询到 1已补录 2补录中 3待补录 4补录已驳回 提示补录：unionStatus 为3 或4
        var busiImgStatus: String?//营业资料补录状态0：待审核1:已开通 2:已驳回  提示补录：busiImgStatus 为0 或2
    )
}
