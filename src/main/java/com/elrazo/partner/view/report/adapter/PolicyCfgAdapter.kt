/*
 * Fills a RecyclerView list with policy configuration items, each row showing the policy code and
 * the policy name together.
 */
package com.elrazo.partner.view.report.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.model.data.report.PolicyCfgResponse

class PolicyCfgAdapter : BaseQuickAdapter<PolicyCfgResponse.PolicyCfgItemInfo, BaseViewHolder>(
    R.layout.report_layout_rv_item_product_type) {

    override fun convert(helper: BaseViewHolder?, item: PolicyCfgResponse.PolicyCfgItemInfo) {
        helper?.run {
            // The code and the name are joined with one space, so code "P01" and name "Standard"
            // give "P01 Standard".
            setText(2131231844, item.policyCode + " " + item.policyName)

        }
    }

}
