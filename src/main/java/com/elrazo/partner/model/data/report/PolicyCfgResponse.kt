/*
 * Models a paged reply of policy entries: PolicyCfgResponse binds BaseResponse's type argument to
 * PolicyCfgInfo, whose list holds PolicyCfgItemInfo rows.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @Package： com.elrazo.partner.model.data.report
 * @ClassName: PolicyCfgResponse
 */
class PolicyCfgResponse : BaseResponse<PolicyCfgResponse.PolicyCfgInfo>() {

    /**
     * Every field may be null, and the page and count totals arrive as strings, not numbers.
     */
    data class PolicyCfgInfo(

        val code: String?,
        val msg: String?,
        val totalPage: String?,
        val totalCount: String?,
        val merPolicyCfgList: List<PolicyCfgItemInfo>?
    )


    data class PolicyCfgItemInfo(

        val policyName: String?,
        val depositFlag: String?,
        val policyCode: String?
    )
}
