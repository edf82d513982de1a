/*
 * Pages of classroom resources: ClassRoomInfo holds the totals and the item list, and each
 * ClassRoomItemInfo describes one resource.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class ClassRoomInfoResponse : BaseResponse<ClassRoomInfoResponse.ClassRoomInfo>() {

    data class ClassRoomInfo(
        val code: String?,
        val msg: String?,
        val totalCount: Int,
        val totalPage: Int,
        val resultList: List<ClassRoomItemInfo>
    )

    /**
     * Only the item type is Serializable, so a single item can travel through Java serialization.
     */
    data class ClassRoomItemInfo(
        val resourceName: String?,
        val resourceSuffix: String?,
        val resourceTitle: String?,
        val resourceUrl: String?,
        val showClient: String?,
        val sort: String?,
        val uploadBy: String?,
        val createDate: String?
    ) : Serializable

}
