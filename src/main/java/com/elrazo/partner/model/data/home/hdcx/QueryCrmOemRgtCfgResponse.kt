/*
 * Models the response of the QueryCrmOemRgtCfg query: BaseResponse carries one
 * QueryCrmOemRgtCfgResponseInfo, whose non-null resultList holds items that each have their own
 * code, msg and showStatus.
 */
package com.elrazo.partner.model.data.home.hdcx

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * Of the two nested classes, only QueryCrmOemRgtCfgItemInfo implements Serializable.
 */
class QueryCrmOemRgtCfgResponse : BaseResponse<QueryCrmOemRgtCfgResponse.QueryCrmOemRgtCfgResponseInfo>() {
    /**
     * 返回响应信息
     */
    data class QueryCrmOemRgtCfgResponseInfo(
            val code: String?,
            val msg: String?,
            val showStatus: String?,
            val resultList: List<QueryCrmOemRgtCfgItemInfo>
    )

    /**
     * 返回响应信息子项
     */
    data class QueryCrmOemRgtCfgItemInfo(
            val code: String?,
            val msg: String?,
            val showStatus: String?
    ) : Serializable

}
