/*
 * Shows member rights per channel in a tabbed pager. Loading is chained: initViews requests office
 * info, and its reply stores the per-channel levels before the rights are requested. The rights
 * reply builds one RightsFragment tab per channel. Fragments call setChannelCode before
 * getCurrentLevel or getSelectedPosition, because both look up the shared channelCode in the two
 * stored replies.
 */
package com.elrazo.partner.view.member.activity.rights

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.member.MemberRightsResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.member.fragment.rights.RightsFragment
import kotlinx.android.synthetic.main.member_activity_mine_rights.*

/**
 * 会员权益：先取机构信息（各渠道当前等级），再取会员权益，每个渠道一页 RightsFragment
 */
class MineRightsActivity : BackBaseActivity<MineRightsContract.View, MineRightsPresenter>(), MineRightsContract.View {

    private var officeInfo: OfficeInfoResponse.OfficeInfo? = null
    private var rightsInfo: MemberRightsResponse.MemberRightsInfo? = null
    // The channel set last by a RightsFragment; both lookups use it.
    private var channelCode: String = ""

    override val layoutId: Int
        get() = R.layout.member_activity_mine_rights

    override fun createPresenter(): MineRightsPresenter? = MineRightsPresenter()

    override fun initState() {
        super.initState()
        val title = intentExtras?.getString("HOME_TITLE")
        setActionBarTitle(if (title.isNullOrBlank()) "会员权益" else title)
        mTabLayout.setBackgroundColor(Color.WHITE)
    }

    override fun initViews() {
        super.initViews()
        presenter?.requestOfficeInfo()
    }

    override fun showOfficeInfo(officeInfo: OfficeInfoResponse.OfficeInfo) {
        this.officeInfo = officeInfo
        presenter?.requestMemberRights()
    }

    override fun showMemberRights(rightsInfo: MemberRightsResponse.MemberRightsInfo) {
        this.rightsInfo = rightsInfo
        // An empty channel list leaves the pager without an adapter.
        if (rightsInfo.channelList.isEmpty()) return
        val titles = ArrayList<String>(rightsInfo.channelList.size)
        val fragments = ArrayList<Fragment>(rightsInfo.channelList.size)
        rightsInfo.channelList.forEach {
            titles.add(it.channelName ?: "")
            fragments.add(RightsFragment(it, it.channelName))
        }
        mVP.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // Keeps every page alive, so swiping does not recreate fragments; 4 channels keep all 4
        // pages.
        mVP.offscreenPageLimit = fragments.size
        mTabLayout.setupWithViewPager(mVP)
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    /**
     * RightsFragment 在读取等级前先告知当前渠道
     */
    fun setChannelCode(channelCode: String) {
        this.channelCode = channelCode
    }

    /**
     * 当前渠道的会员等级，未开通为 "-1"
     */
    fun getCurrentLevel(): String? {
        // A null office info, an unknown channel or a blank level all fall back to "-1".
        val level = officeInfo?.channelList?.firstOrNull { it.channelCode == channelCode }?.mbrLevel
        return if (level.isNullOrBlank()) "-1" else level
    }

    /**
     * 当前渠道里与当前等级对应的卡片下标，没有则为 0
     */
    fun getSelectedPosition(): Int {
        val level = getCurrentLevel()
        val mbrList = rightsInfo?.channelList?.firstOrNull { it.channelCode == channelCode }?.mbrList ?: return 0
        // Example: mbrList levels "1", "2", "3" with current level "2" give 1. A level not in the
        // list gives 0.
        val index = mbrList.indexOfFirst { it.mbrLevel == level }
        return if (index < 0) 0 else index
    }
}
