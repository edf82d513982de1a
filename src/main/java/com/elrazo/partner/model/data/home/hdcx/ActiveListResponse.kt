/*
 * Models a server reply listing activities by page. BaseResponse holds an ActivateListInfo payload
 * whose resultList holds ActivateItemInfo entries; unlike the device reply, its strings are
 * nullable, so callers must handle null.
 */
package com.elrazo.partner.model.data.home.hdcx

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 *     desc   :激活活动
 *
 */
class ActiveListResponse : BaseResponse<ActiveListResponse.ActivateListInfo>() {


    data class ActivateListInfo(
            val code: String?,
            val msg: String?,
            val officeCode: String?,
            val totalCount: Int,
            val totalPage: Int,
            val resultList: List<ActivateItemInfo>
    )

    /**
     * Implements Serializable so a whole item can be passed as one object, for example in an
     * Android Bundle; this works because every field is a String.
     */
    data class ActivateItemInfo(

            val activeCode: String?,
            val activeName: String?,
            val activeType: String?,
            val settleType: String?,
            val channelCode: String?,
            val channelName: String?,
            val productCode: String?,
            val productName: String?,
            val productType: String?,
            val productNO: String?,
            val beginDate: String?,
            val endDate: String?,
            val status: String?,
            val remarks: String?,
            val img: String?
    ) : Serializable

}
