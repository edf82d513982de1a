/*
 * Statistics response for a service office, passing the StatisForServiceInfo payload to
 * BaseResponse as its type argument. The payload holds earnings and trade amounts for one time
 * type.
 */
package com.elrazo.partner.model.data.serviceProvider

import com.elrazo.partner.model.data.base.BaseResponse

class StatisticsForServiceOfficeResponse : BaseResponse<StatisticsForServiceOfficeResponse.StatisForServiceInfo>() {

    /**
     * Every field is a non-null mutable String, so the amounts are text and need parsing before
     * arithmetic.
     */
    data class StatisForServiceInfo(
            var code: String,
            var msg: String,
            var earnAmount: String,       //服务商成员分润
            var officeUid: String,        //办事处号
            var directServiceAmount: String,    //直营服务交易款
            var teamServiceAmount: String,     //团队服务交易款
            var teamServiceTradeAmount: String,    //团队成员服务保底
            var teamTradeAmount: String,    //团队成员交易款
            var timeType: String)          //时间类型
}
