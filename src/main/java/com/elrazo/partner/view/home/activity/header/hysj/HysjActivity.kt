/*
 * Shows member levels per channel as ViewPager tabs with a level label. initViews requests office
 * info, and onOfficeInfo stores it before requesting member info, so officeInfo is set before
 * showChannelLevel uses it. onMemberInfo builds one BannerFragment and title per channel.
 * Selecting a page looks up that channel's code in officeInfo to fill the level views. An event
 * with code 1000012 and refreshData true requests member info again, which rebuilds the tabs.
 */
package com.elrazo.partner.view.home.activity.header.hysj

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.hysj.MemberInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.MemberEvent
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.hysj.BannerFragment
import kotlinx.android.synthetic.main.home_activity_hysj.*

class HysjActivity : BackBaseActivity<HysjContract.View, HysjPresenter>(), HysjContract.View {

    private var channelTitles: ArrayList<String>? = null
    private var channelFragments: ArrayList<Fragment>? = null
    private var officeInfo: OfficeInfoResponse.OfficeInfo? = null
    private var pagerAdapter: MyFragmentPagerAdapter? = null
    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter() = HysjPresenter()

    /**
     * 获取会员信息
     */
    override fun onMemberInfo(memberInfo: MemberInfoResponse.MemberInfo) {
        // An empty channel list leaves any tabs built earlier unchanged.
        if (memberInfo.channelList.isNotEmpty()) setChannelTabs(memberInfo)
    }

    /**
     * 设置渠道Tab
     */
    private fun setChannelTabs(memberInfo: MemberInfoResponse.MemberInfo) {
        if (memberInfo.channelList.isNotEmpty()) {
            // New lists on each call, so a refresh replaces the earlier tabs rather than appending
            // to them.
            channelTitles = ArrayList(memberInfo.channelList.size)
            channelFragments = ArrayList(memberInfo.channelList.size)

            for (i in memberInfo.channelList.indices) {
                val channelName = memberInfo.channelList[i].channelName
                // A null channel name becomes an empty title, while the fragment still receives
                // the raw name.
                channelTitles?.add(channelName ?: "")
                channelFragments?.add(BannerFragment(memberInfo.channelList[i], channelName))
            }
            pagerAdapter = MyFragmentPagerAdapter(
                supportFragmentManager,
                channelFragments!!,
                channelTitles!!
            )
            mVP.adapter = pagerAdapter
            pagerAdapter?.notifyDataSetChanged()
            // Keeps every channel page alive: with 4 channels the limit is 4, so no page is
            // destroyed while swiping.
            mVP.offscreenPageLimit = memberInfo.channelList.size
            mTabLayout.setupWithViewPager(mVP)
            mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    if (memberInfo.channelList.isNotEmpty()) {
                        // position indexes channelList because the pages were built in that order;
                        // a null channelCode throws here.
                        showChannelLevel(memberInfo.channelList[position].channelCode!!)
                    }
                }
            })
        }
    }

    // Returns whatever the level view currently shows, for example "非" after a lookup with no
    // matching channel.
    fun getVipLevelText() = mVipLevel.text.toString()

    /**
     * 渠道级别显示
     */
    fun showChannelLevel(channelCode: String) {
        // A match writes the level and breaks, and each non-matching entry before it writes the
        // non-member text. For codes [A, B] with B selected, A writes non-member, then B
        // overwrites it with its level. With no match the non-member text stays, and an empty list
        // changes nothing.
        if (officeInfo!!.channelList.isNotEmpty()) {
            for (i in 0 until officeInfo!!.channelList.size) {
                val level = officeInfo!!.channelList[i]
                if (level.channelCode == channelCode){
                    mLevelTV.visibility = View.VISIBLE
                    mVipLevel.text = officeInfo!!.channelList[i].mbrLevel
                    mVipLevel2.text = " (${officeInfo!!.channelList[i].mbrName})"
                    break
                }else{
                    mVipLevel.text = "非"
                    mVipLevel2.text = "会员"
                    mLevelTV.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onOfficeInfo(info: OfficeInfoResponse.OfficeInfo) {
        officeInfo = info
        // Chained here so member info, and with it the tabs, is only requested once officeInfo is
        // set.
        presenter?.requestMemberInfo()
    }

    override fun onOfficeError(msg: String) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()
        presenter?.requestOfficeInfo()
    }

    override val layoutId: Int
        get() = R.layout.home_activity_hysj

    override fun useEventBus() = true

    override fun initState() {
        super.initState()
        setActionBarTitle("会员升级")
    }

    override fun onEventReceived(event: BaseEvent) {
        // 1000012: member data refresh event
        if (event.code == 1000012) {
            // The cast assumes every event with this code is a MemberEvent.
            if ((event as MemberEvent).refreshData) {
                presenter?.requestMemberInfo()
            }
        }
    }
}
