/*
 * Models a paged area-address list: AddrAreaInfo carries page and item counts plus the items, each
 * an AddrAreaItemInfo code and name pair.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

/**区域地址列表*/
class AddrAreaResponse : BaseResponse<AddrAreaResponse.AddrAreaInfo>() {
    /**
     * totalPage, totalCount and resultList are non-nullable, so a payload that leaves them out
     * cannot fit these types.
     */
    data class AddrAreaInfo(val code: String?,
                            val msg: String?,
                            val totalPage: Int,
                            val totalCount: Int,
                            val resultList: List<AddrAreaItemInfo>)

    data class AddrAreaItemInfo(val code: String?, val name: String?)


}
