/*
 * Merchant onboarding update response: the BaseResponse payload is an UpdateBusMercIncomeInfo
 * holding only a nullable code and message.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *  更新商户进件信息
 */
class UpdateBusMercIncomeResponse : BaseResponse<UpdateBusMercIncomeResponse.UpdateBusMercIncomeInfo>() {


    data class UpdateBusMercIncomeInfo (
      val code: String?,
      val msg: String?
    )
}
