package com.elrazo.partner.model.data.order

/**
 * @描述 订单详情
 */
data class OrderDetail(val cartOrderCode: String?,
                       val productCode: String?,
                       val actualCnt:String?)// 购买数量
