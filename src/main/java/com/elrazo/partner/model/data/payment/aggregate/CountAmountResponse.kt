/*
 * Defines the amount-summary payload that BaseResponse carries as its type argument, nested inside
 * the response class.
 */
package com.elrazo.partner.model.data.payment.aggregate

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 汇总金额返回数据模型
 */
class CountAmountResponse :  BaseResponse<CountAmountResponse.CountAmountInfo>() {
    /**
     * Amounts are nullable strings, so callers must handle null before any arithmetic or display.
     */
    data class CountAmountInfo(
            val code: String,
            val msg: String,
            val totalAmount: String?,
            val yesterdayAmount: String?,
            val monthAmount: String?,
            val lastMonthAmount: String?,
            val todayAmount: String?
    )
}
