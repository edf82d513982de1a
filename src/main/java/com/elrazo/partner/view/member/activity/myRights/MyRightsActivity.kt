/*
 * Shows a member's business rights as one tab per business in a tabbed pager. Startup chains two
 * requests: initViews asks the presenter for office info, then showOfficeInfo stores it and asks
 * for business rights. showRightsInfo then builds the pages from the returned business list.
 * currentLevel holds one business's level as a string; updateCurrentLevel sets it and the two
 * getters read it.
 */
package com.elrazo.partner.view.member.activity.myRights

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.member.fragment.myRights.MyRightsFragment
import kotlinx.android.synthetic.main.member_activity_my_rights.*

class MyRightsActivity : BackBaseActivity<MyRightsContract.View,MyRightsPresenter>() ,MyRightsContract.View{

    private var pageTitles:ArrayList<String>? = null                    //标题
    private var pagerAdapter:MyFragmentPagerAdapter? = null           //主页面列表适配器
    private var pageFragments: ArrayList<Fragment>? = null   //主页面Fragment列表
    private var officeInfo: OfficeInfoResponse.OfficeInfo? = null

    private var memberRightsInfo: BusRgtInfoResponse.MemberRightsInfo? = null
    // "0" also stands for a level that was not found or was blank.
    private var currentLevel: String = "0"

    override val layoutId: Int
        get() = R.layout.member_activity_my_rights

    override fun createPresenter(): MyRightsPresenter? {

        return MyRightsPresenter()
    }

    /* 获取当前等级下标 */
    fun getCurrentLevelIndex(): Int {
        // Maps the level string to a zero-based index: "3" gives 2, while both "0" and "1" give 0.
        var level = if(currentLevel == "0") 0 else currentLevel.toInt() - 1
        return level
    }


    /* 获取当前等级 */
    fun getCurrentLevel2(): String? {
        var level = currentLevel
        return level
    }

    // Finds the entry whose busCode equals channelCode and copies its level, storing a null or
    // blank level as "0"; an empty list or no match leaves currentLevel at "0".
    fun updateCurrentLevel( channelCode:String)
    {
        if (memberRightsInfo?.busInfoList?.isEmpty()!!)
        {
            this.currentLevel = "0"
            return
        }
        for (i in 0 until memberRightsInfo?.busInfoList!!.size){
            if (memberRightsInfo?.busInfoList!![i].busCode == channelCode)
            {
                this.currentLevel = memberRightsInfo?.busInfoList!![i].currentLevel.let { if (it.isNullOrBlank()) "0" else it!! }
                return
            }
            // Runs only after a non-matching entry, so the value is reset each time until a match
            // returns early.
            this.currentLevel = "0"
        }
    }



    /* 办公信息 */
    override fun showOfficeInfo(info: OfficeInfoResponse.OfficeInfo) {
        this.officeInfo = info

        presenter?.requestBusRights()
    }


    override fun showCodeError(codeMsg: String) {
        showToast(codeMsg)
    }


    /* 业务权益 */
    override fun showRightsInfo(info: BusRgtInfoResponse.MemberRightsInfo) {
        // An empty list skips page setup, which leaves the pager without an adapter.
        if (info.busInfoList.isEmpty()) return

        setupBusPages(info)
    }

    /* 业务权益 */
    private fun setupBusPages(info: BusRgtInfoResponse.MemberRightsInfo) {
        // Stored before the empty check, so updateCurrentLevel searches this list.
        this.memberRightsInfo = info
        if (info.busInfoList.isEmpty()) return


        //设置页面标题
        pageTitles= ArrayList(info.busInfoList.size)
        //设置fragment列表
        pageFragments= ArrayList(info.busInfoList.size)

        for (i in 0 until info.busInfoList.size) {
            // A null business name becomes an empty tab title, but the fragment below gets the
            // name as it is.
            pageTitles?.add(info.busInfoList[i].busName ?: "")

            pageFragments?.add(MyRightsFragment(info.busInfoList[i],info.busInfoList[i].busName))

            LogUtils.log("业务权益- +$i :",info.busInfoList[i].toString())
        }

        pagerAdapter= MyFragmentPagerAdapter(supportFragmentManager,pageFragments!!,pageTitles!!)
        mVP.adapter = pagerAdapter
        mVP.adapter!!.notifyDataSetChanged()
        // Keeps every business page alive, because the limit covers all pages on either side of
        // the current one.
        mVP.offscreenPageLimit = info.busInfoList.size
        // Linked after the adapter is set, so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mVP)
    }

    /* 收到错误信息 */
    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun initViews() {
        super.initViews()

        /* 请求办公信息 */
        presenter?.requestOfficeInfo()

    }

    override fun initState() {
        super.initState()

        val title = intentExtras?.getString("HOME_TITLE")
        // Falls back to the default title when no non-blank title is passed.
        if (title.isNullOrBlank()) {
            setActionBarTitle("业务权益")
        } else {
            setActionBarTitle(title)
        }

        mTabLayout.setBackgroundColor(Color.WHITE)

    }
}
