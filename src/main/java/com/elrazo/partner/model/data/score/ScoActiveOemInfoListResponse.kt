/*
 * Models one page of activity participation records: ScoActiveOemInfo holds paging totals, an
 * expiredFlag and a list of ScoActiveOemInfoRes entries, whose fields, dates and counts included,
 * are all nullable strings.
 */
package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * Binds BaseResponse's type argument to ScoActiveOemInfo, the nested page payload declared below.
 */
class ScoActiveOemInfoListResponse : BaseResponse<ScoActiveOemInfoListResponse.ScoActiveOemInfo>(){



    /** 活动商户参与信息
     * code 接口返回代码
     * msg 提示信息
     * scoActiveOemInfoRes 活动信息
     * totalCount 总记录数
     * */
    data class ScoActiveOemInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val expiredFlag: String?,
        val scoActiveOemInfoRes: List<ScoActiveOemInfoRes>
    )

    /** 活动商户参与信息返回
     *  activeName 活动名称
     *  activeType 活动类型
     *  scoCount 当前积分
     *  status 审批状态
     * */
    data class ScoActiveOemInfoRes(
        val activeName: String?,
        val activeCount: String?,
        val activeType: String?,
        val endDate: String?,
        val activeDesc: String?,
        val remarks: String?,
        val scoCount: String?,
        val startDate: String?,
        val status: String?
    )

}
