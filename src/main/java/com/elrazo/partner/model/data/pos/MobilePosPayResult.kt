package com.elrazo.partner.model.data.pos

/**
 * 银联手机 POS 交易安全控件返回的交易结果（JSON，由 fastjson 解析）
 */
class MobilePosPayResult {
    var settleAmt: String? = null
    var txnTime: String? = null
    var accNo: String? = null
    var transactionNum: String? = null
}
