package com.elrazo.partner.model.data.order.alipay

/**
 * 支付宝 AuthTask.authV2 返回结果：resultStatus（9000 成功，6001 用户取消…）、result（含 user_id 等授权参数）、memo。
 * removeBrackets 为 true 时去掉 result 中各值两侧的花括号。
 */
class AuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String = rawResult?.get("result").orEmpty().let { if (removeBrackets) it.replace("{", "").replace("}", "") else it }
    var memo: String? = rawResult?.get("memo")
}
