/*
 * Models a server reply carrying one page of device activation records. BaseResponse holds an
 * ActivateDeviceInfo as its payload, which pairs paging counts with a resultList of DeviceInfo
 * entries.
 */
package com.elrazo.partner.model.data.home.hdcx

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *     desc   :激活活动
 *
 */
class ActiveDevicelResponse : BaseResponse<ActiveDevicelResponse.ActivateDeviceInfo>() {


    data class ActivateDeviceInfo(
            val code: String,
            val msg: String,
            val officeCode: String,
            val totalCount: Int,
            val totalPage: Int,
            val resultList: List<DeviceInfo>
    )

    /**
     * One record per device serial number, pairing merchant, product and activity codes with their
     * names.
     */
    data class DeviceInfo(
            val productSN: String,
            val merCode: String,
            val merName: String,
            val productCode: String,
            val productName: String,
            val activeCode: String,
            val activeName: String,
            val activeType: String,
            val activeDate: String,
            val status: String

    )

}
