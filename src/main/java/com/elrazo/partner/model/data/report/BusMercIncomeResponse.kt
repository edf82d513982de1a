/*
 * Models a merchant fee configuration reply: the response binds BaseResponse to the info class,
 * whose nullable list holds profit and rate codes for each product type.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class BusMercIncomeResponse :BaseResponse<BusMercIncomeResponse.BusMercIncomeInfo>(){


    data class BusMercIncomeInfo(
            val code: String?,
            val msg: String?,
            val merFeeCfg:MutableList<BusMercIncomeInfoItemInfo>?
    )

    data class BusMercIncomeInfoItemInfo (
      val productType:String?,
      val profitType:String?,
      val rateCode:String?
    )

}
