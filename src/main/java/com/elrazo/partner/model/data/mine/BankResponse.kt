/*
 * Models bank data: BankInfo holds a list of BankItemInfo entries alongside single bankCode,
 * bankName and bankCardType fields, all typed through BaseResponse.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

/**银行列表*/
class BankResponse : BaseResponse<BankResponse.BankInfo>() {
    /**
     * resultList is the only non-nullable field here.
     */
    data class BankInfo(val code: String?,
                        val msg: String?,
                        val resultList: List<BankItemInfo>,
                        val bankCode:String?,
                        val bankName:String?,
                        val bankCardType:String?)

    data class BankItemInfo(val bankCode: String?, val bankName: String?,val bankLevel: String?)


}
