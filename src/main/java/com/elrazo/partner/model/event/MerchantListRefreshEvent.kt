/*
 * Carries merchant list filters as text, and every field, the times included, defaults to empty.
 */
package com.elrazo.partner.model.event

class MerchantListRefreshEvent : BaseEvent() {
    var merchantName = ""
    var phone = ""
    var terminalNum = ""
    /*开始时间*/
    var startTime = ""
    /*结束时间*/
    var endTime = ""
}
