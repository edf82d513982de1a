/*
 * Wraps one list entry in BaseResponse: an optional icon and label, plus two required display
 * flags.
 */
package com.elrazo.partner.model.data.mine.mine

import com.elrazo.partner.model.data.base.BaseResponse

class MineBottomResponse : BaseResponse<MineBottomResponse.MineBottomInfo>() {
    /**
     * Only iconImage and name may be null.
     */
    data class MineBottomInfo (
        var iconImage: Int?,
        var name: String?,
        //是否显示图片背景
        var isTopBgVisible: Boolean,
        //分割线是否显示
        var isLineVisible: Boolean)
}
