/*
 * Upload result payload for BaseResponse: a status code, a message and the stored file path, each
 * nullable.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class UploadPicResponse : BaseResponse<UploadPicResponse.UploadPicInfo>() {

    data class UploadPicInfo(
        val code: String?,
        val msg: String?,
        val filePath: String?
    )
}
