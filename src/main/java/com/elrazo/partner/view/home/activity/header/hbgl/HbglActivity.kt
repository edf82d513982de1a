/*
 * Partner-management screen that shows direct-partner and team-partner lists as fragments in a
 * ViewPager with tabs. initState reads the title, search type and partner type from the intent
 * extras and then calls setupTabs. setupTabs picks the fragments and tab titles from the partner
 * type and the LOGIN_TYPE value stored in SPUtils. "TEAM" or "MINE" gives one page with the tab
 * strip hidden. Any other value, null included, gives two pages with visible tabs. setFirstTitle
 * and setSecondTitle let other code set the two header text views.
 */
package com.elrazo.partner.view.home.activity.header.hbgl

import android.view.View
import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.hbgl.direct.DirectFragment
import com.elrazo.partner.view.home.fragment.header.hbgl.team.TeamFragment
import kotlinx.android.synthetic.main.home_activity_hbgl.*

/**
 * description: 团队伙伴/直属伙伴（伙伴管理）
 */
class HbglActivity : BackBaseActivity<HbglContract.View, HbglPresenter>(),
    HbglContract.View {

    override fun createPresenter(): HbglPresenter? {
        return HbglPresenter()
    }

    override val layoutId: Int
        get() = R.layout.home_activity_hbgl

    fun setSecondTitle(title: String) {
        mTV2.text = title
    }

    fun setFirstTitle(title: String) {
        mTV1.text = title
    }

    override fun initData() {
        super.initData()
        // The back icon closes the screen.
        mABC.getLeftIconView().setOnClickListener {
            finish()
        }
    }

    override fun initState() {
        super.initState()
        // Plain let, not ?.let, so the block runs even without extras. A null or blank title falls
        // back to "直属伙伴".
        intentExtras?.getString("HOME_TITLE").let {
            if (it.isNullOrBlank()) {
                mABC.getTitleTextView()?.text =
                    "直属伙伴"
            } else {
                mABC.getTitleTextView()?.text = it
            }
        }
        // With no extra the search type defaults to "0". It is passed to every fragment created in
        // setupTabs.
        searchType =
            intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE")
                ?: "0"
        partnerType =
            intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_PARTNER")
        // Must come after searchType and partnerType are assigned, because setupTabs reads both.
        setupTabs()
    }

    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)
    private var searchType: String? = null
    private var partnerType: String? = null
    private var pagerAdapter: MyFragmentPagerAdapter? = null

    private fun setupTabs() {
        titles.clear()
        val type = SPUtils.getString("LOGIN_TYPE")
        when (partnerType) {
            "TEAM" -> {
                fragments.add(TeamFragment(searchType))
                // With a LOGIN_TYPE other than "0" or "1", the title from initState stays and no
                // tab title is added.
                if (type == "0") {
                    mABC.getTitleTextView()?.text =
                        "团队伙伴"
                    titles.add("团队伙伴")
                } else if (type == "1") {
                    mABC.getTitleTextView()?.text =
                        "我的服务商"
                    titles.add("我的服务商")
                }
                // A single page needs no tab strip.
                mTabLayout.visibility = View.GONE
            }
            "MINE" -> {
                fragments.add(DirectFragment(searchType))
                if (type == "0") {
                    mABC.getTitleTextView()?.text =
                        "直属伙伴"
                    titles.add("直属伙伴")
                } else if (type == "1") {
                    mABC.getTitleTextView()?.text =
                        "我的团队"
                    titles.add("我的团队")
                }
                mTabLayout.visibility = View.GONE
            }
            else -> {
                fragments.add(DirectFragment(searchType))
                fragments.add(TeamFragment(searchType))
                titles.add("直属伙伴")
                titles.add("团队伙伴")
                mTabLayout.visibility = View.VISIBLE
            }
        }

        // Fragments and titles are paired by index. In the default case page 0 is DirectFragment
        // "直属伙伴" and page 1 is TeamFragment "团队伙伴".
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = pagerAdapter

        pagerAdapter?.notifyDataSetChanged()
        // Called after the adapter is attached, so the tabs take their labels from the adapter's
        // titles.
        mTabLayout.setupWithViewPager(mVP)
    }
}
