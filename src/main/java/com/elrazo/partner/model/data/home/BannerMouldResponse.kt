/*
 * Wraps banner data in a BaseResponse whose BannerMouldInfo payload holds a code, a message and a
 * list of BannerInfo entries.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class BannerMouldResponse : BaseResponse<BannerMouldResponse.BannerMouldInfo>() {
    /**
     * Only bannerList is declared non-null; code and msg may be null.
     */
    data class BannerMouldInfo(
        val code: String?,
        val msg: String?,
        val bannerList: List<BannerInfo>
    )

    data class BannerInfo(
        val img: String?,
        val param: String?,
        val type: String?,
        val target: String?,
        val menuUid: String?,
        val busCode: String?
    )
}
