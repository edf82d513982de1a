/*
 * Response wrapper whose MemberRuleInfo payload carries a result code and message, office and
 * member identifiers, and a list of RuleInfo rule entries.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse

class MemberRuleResponse : BaseResponse<MemberRuleResponse.MemberRuleInfo>() {

    data class MemberRuleInfo(
            val code: String?,
            val msg: String?,
            val officeCode: String?,
            val officeName: String?,
            val mbrCode: String?,
            val resultList: List<RuleInfo>
    )
    /**
     * All amounts and counts arrive as nullable strings, so callers must parse them and handle
     * null before comparing against a member's figures.
     */
    data class RuleInfo(
            val mbrRuleCode: String?,
            val upType: String?,
            val beginAmt: String?, //升级标准
            val endAmt: String?, //最大交易额
            val openDeviceCnt: String?, //开通设备数量
            val openMerCnt: String?, //开通商户数量
            val openSonOfficeCnt: String?, //开通下级机构数量
            val raskDays: String?,
            val status: String?
    )

}
