/*
 * Models a paged list of lower-level offices: the response wraps one page summary, and its result
 * list holds a record per lower-level office with its upper office, contact and status fields.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class DevelopOfficeDetailResponse : BaseResponse<DevelopOfficeDetailResponse.DevelopOfficeDetailInfo>() {

    /**
     * Only the two counts and the result list are non-nullable; every text field here may be null.
     */
    data class DevelopOfficeDetailInfo(
        val code: String?,
        val msg: String?,
        val officeCode: String?,
        val developType: String?,

        //共多少条
        val totalCount: Int,

        val totalPage: Int,

        //分页集合
        val resultList: MutableList<DevelopDetailItemInfo>,
    )

    //单独条目信息
    data class DevelopDetailItemInfo(
        //下级服务商代码
        val sonOfficeCode: String?,

        //下级服务商名称
        val sonOfficeName: String?,

        //上级服务商代码
        val upOfficeCode: String?,

        //上级服务商名称
        val upOfficeName: String?,

        //负责人姓名
        val masterName: String?,

        //开发日期
        val developDate: String?,

        //服务商状态
        val officeBusStatus: String?,

        //服务商状态名称
        val officeBusStatusValue: String?,

        val mobile: String?,
        val phone: String?,

        val status: String?,

        val rgtLevel: String?,

        val rgtName: String?,

        ) : Serializable


}
