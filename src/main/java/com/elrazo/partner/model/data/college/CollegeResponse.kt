/*
 * BaseResponse payload holding two nullable string lists, collegeList and questList.
 */
package com.elrazo.partner.model.data.college

import com.elrazo.partner.model.data.base.BaseResponse

class CollegeResponse : BaseResponse<CollegeResponse.CollegeInfo>() {
    data class CollegeInfo(
        val collegeList:List<String>?,
        val questList:List<String>?
    )
}
