/*
 * Holds the home page reply as nested immutable data classes with no logic of their own.
 * HomePageInfo bundles three sub-results, and each carries its own msg, code, page and item counts
 * and a nullable item list.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * BaseResponse gets HomePageInfo as its type argument, which ties the generic response to this
 * payload.
 */
class HomePageInfoResponse : BaseResponse<HomePageInfoResponse.HomePageInfo>() {

    data class HomePageInfo(
        val code: String?,
        val msg: String?,
        val servicePhone: String?,
        val classroomInfoRes: ClassRoomInfoRes,
        val questionTypeRes: QuestionInfoRes,
        val getSchoolVideoRes: GetSchoolVideoRes
    )

    data class ClassRoomInfoRes(
        val msg: String?,
        val code: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<ClassRoomItem>?
    )

    data class ClassRoomItem(
        val uploadBy: String?,
        val showClient: String?,
        val resourceUrl: String?,
        val resourceTitle: String?,
        val resourceName: String?,
        val sort: String?,
        val resourceSuffix: String?,
        val createDate: String?
    )

    data class QuestionInfoRes(
        val msg: String?,
        val code: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<QuestionInfoItem>?
    )

    data class QuestionInfoItem(
        val uid: String?,
        val typeDesc: String?,
        val typeName: String?,
        val sort: String?
    )

    data class GetSchoolVideoRes(
        val msg: String?,
        val code: String?,
        val officeCode: String?,
        val officeName: String?,
        val totalCount: Int,
        val totalPage: Int,
        val resultList: List<GetSchoolVideoItem>?
    )

    data class GetSchoolVideoItem(
        val id: String?,
        val jumpUrl: String?,
        val sort: Int,
        val typeDesc: String?,
        val typeName: String?
    )
}
