/*
 * Models welcome-page template image data by binding WelcomeMouldInfo as BaseResponse's type
 * argument.
 */
package com.elrazo.partner.model.data.main

import com.elrazo.partner.model.data.base.BaseResponse

/**欢迎页模版图网络数据*/
class WelcomeMouldResponse : BaseResponse<WelcomeMouldResponse.WelcomeMouldInfo>() {
    /**
     * Every field is nullable, so callers must handle an absent imgList as well as null image
     * URLs.
     */
    data class WelcomeMouldInfo(val code: String?, val msg: String?, val imgList: List<ImgInfo>?)

    data class ImgInfo(val imgUrl: String?)
}
