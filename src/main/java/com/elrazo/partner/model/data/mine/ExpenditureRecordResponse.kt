/*
 * Describes a paged list of revenue entries, with page totals in ExpenditureRecordInfo and one
 * ExpenditureRecordDetailInfo per element of revenueList.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class ExpenditureRecordResponse: BaseResponse<ExpenditureRecordResponse.ExpenditureRecordInfo>() {


    /**
     * Unlike the nullable code and msg, both page counts and revenueList are declared non-null.
     */
    data class ExpenditureRecordInfo(
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val revenueList: List<ExpenditureRecordDetailInfo>
    )

    /**
     * The amount, type, date and name are nullable strings, and this class does no parsing of
     * them.
     */
    data class ExpenditureRecordDetailInfo(
            val revenue: String?,
            val revenueType: String?,
            val actualDate: String?,
            val revenueName: String?
    )

}
