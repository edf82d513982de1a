/*
 * Types the delete-bankcard reply; its nested QueryOnlineOfficeBankcardInfo is a separate type
 * from the add reply's class of the same name.
 */
package com.elrazo.partner.model.data.payment.card

import com.elrazo.partner.model.data.base.BaseResponse

class DelOnlineOfficeBankcardResponse: BaseResponse<DelOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo>(){
    data class QueryOnlineOfficeBankcardInfo(val code: String, val msg: String)
}
