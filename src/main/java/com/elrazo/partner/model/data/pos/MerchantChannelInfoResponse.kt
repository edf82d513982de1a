/*
 * Typed response listing a merchant's channels, each with a code, display color and name, wrapped
 * as the BaseResponse payload.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

class MerchantChannelInfoResponse : BaseResponse<MerchantChannelInfoResponse.MerchantChannelInfo>(){
    /**
     * Unlike code and msg, the channel list is declared non-nullable, so callers can iterate it
     * without a null check.
     */
    data class MerchantChannelInfo(
        val code: String?,
        val msg: String?,
        val merchantChannelInfoVoList : List<MerchantChannelInfoVoList>
    )
     /**
      * A single channel entry. Its code is separate from the outer response's code.
      */
     data class MerchantChannelInfoVoList(
         /**
          * 是否到账小于五分钟的渠道code
          */
         val code: String?,
         /**
          * 显示颜色
          */
         val color: String?,
         /**
          * 渠道名称
          */
         val name: String?
     )
}
