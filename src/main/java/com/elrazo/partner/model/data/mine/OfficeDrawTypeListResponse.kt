/*
 * Response model whose BaseResponse payload holds a code, a message and a list of withdrawal
 * methods with account and bank details.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeDrawTypeListResponse : BaseResponse<OfficeDrawTypeListResponse.OfficeDrawTypeListInfo>() {

    data class OfficeDrawTypeListInfo(
            val code: String?,
            val msg: String?,
            val resultList: List<OfficeDrawTypeItemInfo>
    )

    /**
     * Only isSelect is a var, so selection can be toggled on an entry in place.
     */
    data class OfficeDrawTypeItemInfo(
            val code: String?,
            val name: String?,
            val iconUrl: String?,/*提现方式图标*/
            var isSelect: Boolean,/*是否被选上*/
            val realName: String?,/*真实姓名*/
            val accountNo: String?, /*账号*/
            val bankName: String?, /*收款银行*/
            val type: String?,/*类型*/
            val status: String?/*状态*/
    )
}
