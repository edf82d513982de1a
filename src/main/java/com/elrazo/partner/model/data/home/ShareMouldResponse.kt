/*
 * Describes a paged list of shareable images. ShareMouldInfo is the type argument given to
 * BaseResponse and carries the page and item totals plus imgList. Each ShareInfo entry holds
 * nullable strings for its image URL, creation date, code URL, official and business fields.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class ShareMouldResponse : BaseResponse<ShareMouldResponse.ShareMouldInfo>() {

    /**
     * 分享素材图信息
     */
    data class ShareMouldInfo(
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val imgList: List<ShareInfo>
    )

    /**
     *分享素材信息
     */
    data class ShareInfo(
            val imgUrl: String?,
            val creatDate: String?,
            val developCodeUrl: String?,
            val official: String?,
            val busName: String?
    )
}
