/*
 * BaseResponse whose payload carries its own code and msg plus a wechatRealAuthUrl, all declared
 * non-null strings.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

class QueryWechatMerchantRealAuth :
    BaseResponse<QueryWechatMerchantRealAuth.QueryWechatMerchantRealAuthInfo>() {

    data class QueryWechatMerchantRealAuthInfo(
        val code: String,
        val msg: String,
        val wechatRealAuthUrl: String
    )

}
