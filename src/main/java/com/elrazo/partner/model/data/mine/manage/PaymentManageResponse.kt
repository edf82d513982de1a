/*
 * Wraps one payment-management entry, a name and a status, in the shared BaseResponse envelope.
 */
package com.elrazo.partner.model.data.mine.manage

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @describe 收款管理
 */

class PaymentManageResponse : BaseResponse<PaymentManageResponse.PayManageInfo>() {
    /**
     * Both fields are non-null but mutable.
     */
    data class PayManageInfo (
        var name: String,
        var status: String)
}
