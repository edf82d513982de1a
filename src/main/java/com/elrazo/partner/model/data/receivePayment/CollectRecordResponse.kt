/*
 * Specializes BaseResponse to a paged collection-record payload whose revenueList holds one
 * RecordInfo per entry, alongside office details and page totals.
 */
package com.elrazo.partner.model.data.receivePayment

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class CollectRecordResponse :
    BaseResponse<CollectRecordResponse.CollectRecordInfo>() {
    data class CollectRecordInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val officeCode: String?,
        val officeName: String?,
        val revenueList: List<RecordInfo>
    )

    /**
     * Implements Serializable, so a single record can be written with Java serialization, while
     * the enclosing CollectRecordInfo does not.
     */
    data class RecordInfo(
        val amount: String?,
        val id: String?,
        val officeUid: String?,
        val payTime: String?,
        val status: String?
    ) : Serializable
}
