/*
 * Certificate verification payload for BaseResponse, where verifyStatus is a nullable string kept
 * beside the nullable code and msg.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class VerifyCertificateResponse :
    BaseResponse<VerifyCertificateResponse.VerifyCertificateInfo>() {

    data class VerifyCertificateInfo(
        val code: String?,
        val msg: String?,

        val verifyStatus: String?
    )
}
