/*
 * Shows an activity's progress as two tabbed lists, standard and not-standard, filtered by start
 * and end dates that both begin as today. The activity code comes from the launching intent's
 * extras. The date TextViews themselves hold the chosen range, which getStartTime and getEndTime
 * read back. Search refreshes only the visible tab, and a header tap opens the detail screen with
 * the code and, after a search, the range.
 */
package com.elrazo.partner.view.home.activity.header.hdjd.dbjd

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import android.text.format.DateFormat
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.notStandard.NotStandardFragment
import com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.standard.StandardFragment

import kotlinx.android.synthetic.main.home_activity_dbjd.*

class DbjdActivity : BackBaseActivity<DbjdContract.View, DbjdPresenter>(), DbjdContract.View {

    /**
     * 活动code
     */
    private var mActivityCode: String? = null


    /**
     * 是否搜索过，默认未搜索过
     */
    private var hasSearch = false

    // Position matters here: searchByFragment casts index 0 to StandardFragment and index 1 to
    // NotStandardFragment, so initViewPager's add order must stay as it is.
    private val mFragmentList = ArrayList<Fragment>(2)
    private val mTitleList = ArrayList<String>(2)


    /**
     * 初始化 ViewPager
     */
    private fun initViewPager() {
        mFragmentList.add(StandardFragment())
        mFragmentList.add(NotStandardFragment())
        mTitleList.clear()
        mTitleList.add("已达标")
        mTitleList.add("未达标")

        val myFragmentPagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, mFragmentList, mTitleList)
        mVP.adapter = myFragmentPagerAdapter
        myFragmentPagerAdapter.notifyDataSetChanged()
        mTabLayout.setupWithViewPager(mVP)
    }

    /**
     * 根据当前Fragment位置，选择搜索对应 Fragment
     */
    private fun searchByFragment() {
        // Page 0 reloads fully, while any other page (here only page 1) restarts from its first
        // page.
        val currentItem = mVP.currentItem
        if (currentItem == 0) {
            (mFragmentList[currentItem] as StandardFragment).reload()
        } else {
            (mFragmentList[currentItem] as NotStandardFragment).loadFirstPage()
        }
    }

    /**
     * 获取活动code
     */
    fun getActiveCode(): String? {
        return mActivityCode
    }

    /**
     * 获取活动开始时间
     */
    fun getStartTime(): String? {
        return mStartTime.text.toString()
    }

    /**
     * 获取活动终止时间
     */
    fun getEndTime(): String? {
        return mEndTime.text.toString()
    }


    override fun initViews() {
        super.initViews()
        // 初始化选择时间
        val currentTime = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString()
        mStartTime.text = currentTime
        mEndTime.text = currentTime
    }

    override fun initData() {
        super.initData()
        mHeader.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mSeek.setOnClickListener(this)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("活动进度")
        initViewPager()

        // The incoming key is Dbhd_ACTIVE_CODE while outgoing keys use the Dbjd_ prefix, and the
        // code stays null when the extra is absent.
        mActivityCode = intentExtras?.getString("Dbhd_ACTIVE_CODE")
    }

    override val layoutId: Int
        get() = R.layout.home_activity_dbjd

    override fun onClick(v: View?) {
        when (v!!.id) {
            // 带上时间和活动code跳转
            R.id.mHeader -> {
                // yyyy-MM-dd becomes yyyyMMdd, and the two values are sent joined as start-end.
                val startStr = getStartTime()?.replace("-", "")
                val endStr = getEndTime()?.replace("-", "")
                // No range is added until the first search, and a null navigationParams skips both
                // puts.
                if (hasSearch) {
                    navigationParams?.putString("Dbjd_ACTIVE_TIME", "$startStr-$endStr")
                }
                navigationParams?.putString("Dbjd_ACTIVE_CODE", mActivityCode)
                NavigationManager.openDbxq(this, navigationParams)
            }
            // 选择开始时间
            R.id.mStartTime -> {
                // One picker call serves both date fields and is handed the tapped TextView.
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            // 选择终止时间
            R.id.mEndTime -> {
                PickerTimeUtils.showDatePicker(this, v as TextView)
            }
            // 搜索
            R.id.mSeek -> {
                // This is set before searching, so later header taps carry the date range.
                hasSearch = true
                searchByFragment()
            }
        }
    }

    override fun createPresenter(): DbjdPresenter? {
        return null
    }

}
