/*
 * Models a paged question list: QuestionInfo, the type argument of BaseResponse, carries code,
 * message, counts and QuestionItemInfo rows.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class QuestionInfoResponse: BaseResponse<QuestionInfoResponse.QuestionInfo>() {
    data class QuestionInfo(val code:String?,val msg:String?,val totalCount:Int,val totalPage:Int,val resultList:List<QuestionItemInfo>)

    /**
     * Only the items are Serializable, not their QuestionInfo wrapper.
     */
    data class QuestionItemInfo(val questionDesc:String?,val questionTypeUid:String?,val questionAnswer:String?):Serializable
}
