/*
 * Models a paged video list: SchoolVideoInfo, the type argument of BaseResponse, adds officeCode
 * and officeName to code, message, counts and rows.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class SchoolVideoInfoResponse : BaseResponse<SchoolVideoInfoResponse.SchoolVideoInfo>() {

    data class SchoolVideoInfo(val msg: String?, val code: String?,val officeCode:String?,val officeName:String?,val totalCount:Int,val totalPage:Int,val resultList:List<SchoolVideoItemInfo>)
    /**
     * sort is a non-null Int, so it always holds a number.
     */
    data class SchoolVideoItemInfo(val id:String?,val jumpUrl:String?,val sort:Int,val typeDesc:String?,val typeName:String?):Serializable
}
