/*
 * Shows a read-only list of member level details in one recycler view, either level rights or
 * level rules. initState reads the info type and the entity from the intent extras. initViews
 * picks the title and the list setup from that type. initData turns off paging and
 * pull-to-refresh, since the whole list arrives in the extras.
 */
package com.elrazo.partner.view.member.activity.more

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.member.MemberRightsMultiItemEntity
import com.elrazo.partner.view.member.adapter.RankRightsAdapter
import com.elrazo.partner.view.member.adapter.RankRuleAdapter
import kotlinx.android.synthetic.main.member_layout_member_more.*

class MoreMemberInfoListActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    private var infoType:String? = null                         //详情类型（等级权益，等级规则）
    private var ruleInfo:MemberRightsMultiItemEntity? = null    //详情信息（列表）

    override val layoutId: Int
        get() = R.layout.member_layout_member_more

    // No presenter is created, as this screen makes no requests.
    override fun createPresenter(): BasePresenter<MvpView>? {

        return null
    }

    /**
     * 等级权益
     */
    private fun setupRightsList() {

        mRV.setLayoutManager(LinearLayoutManager(this))

        val adapter = RankRightsAdapter()
        // Uses the entity's cost list, while the rule screen below uses its level list instead.
        adapter.setNewData(ruleInfo?.rgtRuleCostList)

        mRV.setIAdapter(adapter)

        adapter.setRightsMode(true)
    }

    /**
     * 等级规则
     */
    private fun setupRuleList() {

        mRV.setLayoutManager(LinearLayoutManager(this))

        val adapter = RankRuleAdapter()
        adapter.setNewData(ruleInfo?.rgtRuleLevelList)

        mRV.setIAdapter(adapter)
    }

    override fun initViews() {
        super.initViews()

        // Any type other than these two keys leaves the title unset and the list without an
        // adapter.
        when(infoType){
            "RIGHTS" ->{
                // For example, a member level of 3 gives the title "V3等级权益".
                setActionBarTitle("V${ruleInfo?.mbrLevel}等级权益")
                setupRightsList()
            }

            "RULE" ->{
                setActionBarTitle("等级规则")
                setupRuleList()
            }
        }
    }

    override fun initData() {
        super.initData()

        //取消加载更多&下拉刷新
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
    }

    override fun initState() {
        super.initState()

        infoType = intentExtras?.getString("MEMBER_RIGHTS_RULE_LIST_INFO_TYPE")
        ruleInfo = intentExtras?.getSerializable("MEMBER_RIGHTS_RULE_LIST_INFO") as MemberRightsMultiItemEntity
    }

}
