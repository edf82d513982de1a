/*
 * Dictionary query response: the BaseResponse payload is a SearchDicInfo, whose sysDict list holds
 * the dictionary entries.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 查询字典
 */
class SearchDicResponse : BaseResponse<SearchDicResponse.SearchDicInfo>() {
    data class SearchDicInfo(
         val code: String?,
         val msg: String?,
         val sysDict: List<SearchDicItemInfo>
    )


    /**
     * Every entry field is a nullable String, including sort, so comparing sort as text puts "10"
     * before "2".
     */
    data class SearchDicItemInfo(
        val description: String?,
        val label: String?,
        val sort: String?,
        val type: String?,
        val value: String?,
        val parentId: String?
    )
}
