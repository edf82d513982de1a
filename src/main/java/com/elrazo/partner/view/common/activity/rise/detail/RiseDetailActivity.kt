/*
 * Builds one or two statistics pages from intent extras and puts them in a ViewPager tied to the
 * tab layout. With two non-blank child titles it shows a DetailFragment and a TeamFragment;
 * otherwise it hides the tabs and shows one page. Both fragment types get the same query type,
 * time type, business code and title.
 */
package com.elrazo.partner.view.common.activity.rise.detail

import android.view.View
import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.common.fragment.rise.detail.DetailFragment
import com.elrazo.partner.view.common.fragment.rise.team.TeamFragment
import kotlinx.android.synthetic.main.common_activity_rise_detail.*

/**
 * 业务统计明细：给了两个子标题时分“直属 / 团队”两页，否则按查询类型只显示一页（"2" 为团队）
 */
class RiseDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)

    override val layoutId: Int
        get() = R.layout.common_activity_rise_detail

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        // Missing extras default to an empty title and business code, and to "0" for the query and
        // time types.
        val title = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_TITLE") ?: ""
        val queryType = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE") ?: "0"
        val timeType = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE") ?: "0"
        val busCode = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE") ?: ""
        val childTitle1 = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_CHILD_TITLE_1")
        val childTitle2 = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_CHILD_TITLE_2")
        setActionBarTitle(title)
        // Both child titles must be non-blank. Example: child titles "A" and a blank one lead to
        // the single-page branch.
        if (!childTitle1.isNullOrBlank() && !childTitle2.isNullOrBlank()) {
            titles.add(childTitle1)
            fragments.add(DetailFragment(queryType, timeType, busCode, title))
            titles.add(childTitle2)
            fragments.add(TeamFragment(queryType, timeType, busCode, title))
        } else {
            mTabLayout.visibility = View.GONE
            titles.add(title)
            // queryType "2" selects TeamFragment; any other value, including the default "0",
            // selects DetailFragment.
            fragments.add(if (queryType == "2") TeamFragment(queryType, timeType, busCode, title) else DetailFragment(queryType, timeType, busCode, title))
        }
        mVP.adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // Tabs take their text from the adapter's titles, so titles and fragments must be added in
        // the same order.
        mTabLayout.setupWithViewPager(mVP)
    }
}
