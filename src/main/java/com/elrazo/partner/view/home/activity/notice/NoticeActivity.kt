/*
 * Shows announcements and notices as two tabs of a view pager, under a back-button action bar
 * titled 通知公告.
 */
package com.elrazo.partner.view.home.activity.notice

import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.announcement.AnnouncementFragment
import com.elrazo.partner.view.home.fragment.notice.NoticeFragment
import kotlinx.android.synthetic.main.home_activity_notice.*

class NoticeActivity : BackBaseActivity<NoticeContract.View, NoticePresenter>(), NoticeContract.View {

    // Fragments and titles line up by index: position 0 is AnnouncementFragment with 公告, and
    // position 1 is NoticeFragment with 通知.
    private val fragments = ArrayList<Fragment>(2)
    private val titles = ArrayList<String>(2)
    private var pagerAdapter: MyFragmentPagerAdapter? = null

    private fun initViewPager() {
        fragments.add(AnnouncementFragment())
        fragments.add(NoticeFragment())
        titles.clear()
        titles.add("公告")
        titles.add("通知")
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged() ?: throw NullPointerException()
        // Link the tabs only after the pager has its adapter, because TabLayout builds its tabs
        // from the adapter attached at that moment.
        mTabLayout.setupWithViewPager(mVP)
    }

    override val layoutId: Int
        get() = R.layout.home_activity_notice

    override fun createPresenter() = NoticePresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("通知公告")

        initViewPager()
    }

    override fun initData() {
        // The action bar's left icon closes this screen.
        mABC.leftIconView.setOnClickListener {
            finish()
        }
    }
}
