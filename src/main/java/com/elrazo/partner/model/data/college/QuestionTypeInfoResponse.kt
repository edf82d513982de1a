/*
 * Models a paged list of question types: QuestionTypeInfo, the type argument of BaseResponse,
 * carries code, message, counts and QuestionTypeItemInfo rows.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class QuestionTypeInfoResponse: BaseResponse<QuestionTypeInfoResponse.QuestionTypeInfo>() {

    data class QuestionTypeInfo(val code:String?,val msg:String?,val totalCount:Int,val totalPage:Int,val resultList:List<QuestionTypeItemInfo>)

    /**
     * Here sort is a nullable String, unlike the Int sort in SchoolVideoItemInfo.
     */
    data class QuestionTypeItemInfo(val sort:String?,val typeDesc:String?,val typeName:String?,val uid:String?):Serializable

}
