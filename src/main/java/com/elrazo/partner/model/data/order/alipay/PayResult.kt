/*
 * Copies resultStatus, result and memo out of the payV2 map, each null if the map or key is
 * missing; toString prints a missing one as the text null.
 */
package com.elrazo.partner.model.data.order.alipay

/**
 * 支付宝 PayTask.payV2 返回结果：resultStatus（9000 成功，6001 用户取消…）、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String? = rawResult?.get("result")
    var memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
