/*
 * Shows merchants on two tabbed pages, a DirectlyFragment and a TeamFragment, and passes filter
 * events on to whichever page is visible. initState sets the title from the intent extra or a
 * fixed fallback, then builds the pager. initData wires the back icon to finish and the right text
 * to open the filter screen through NavigationManager. An event with code 1000017 from the event
 * bus is cast to MerchantListRefreshEvent and given to the current page's onMerchantListRefresh.
 */
package com.elrazo.partner.view.home.activity.header.merchantList

import androidx.fragment.app.Fragment

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.MerchantListRefreshEvent
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.merchantList.directly.DirectlyFragment
import com.elrazo.partner.view.home.fragment.header.merchantList.team.TeamFragment

import kotlinx.android.synthetic.main.home_activity_merchant_list.*

class MerchantListActivity : BackBaseActivity<MerchantListContract.View, MerchantListPresenter>(), MerchantListContract.View {

    private var pagerAdapter: MyFragmentPagerAdapter? = null
    // Both lists are filled in initViewPager; the initial capacity of 2 matches the two pages
    // added there.
    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)

    override val layoutId: Int
        get() = R.layout.home_activity_merchant_list

    override fun useEventBus() = true

    // Only code 1000017 is handled and other codes are ignored. Only the visible page receives the
    // filter, so the other page keeps whatever filter it last got.
    override fun onEventReceived(event: BaseEvent) {
        when (event.code) {
            1000017 -> {
                // This cast assumes every event with this code is a MerchantListRefreshEvent; any
                // other type with the same code would throw here.
                event as MerchantListRefreshEvent
                val currentItem = mVP.currentItem
                val fragment = fragments[currentItem]
                // Indices 0 and 1 follow the order in which initViewPager adds the fragments, so
                // reordering those adds would break these casts.
                when (currentItem) {
                    0 -> (fragment as DirectlyFragment).onMerchantListRefresh(event)
                    1 -> (fragment as TeamFragment).onMerchantListRefresh(event)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        mABC.leftIconView.setOnClickListener { finish() }
        mABC.rightTextView.setOnClickListener { NavigationManager.openSlideSlip(this, navigationParams) }
    }

    override fun initState() {
        super.initState()
        val homeTitle = intentExtras?.getString("HOME_TITLE")
        // isNullOrBlank covers missing extras, a missing key and a blank title, and all three fall
        // back to the fixed title.
        if (homeTitle.isNullOrBlank()) {
            mABC.titleTextView.text = "商户列表"
        } else {
            mABC.titleTextView.text = homeTitle
        }
        initViewPager()
    }


    private fun initViewPager() {
        fragments.add(DirectlyFragment())
        fragments.add(TeamFragment())
        titles.clear()
        titles.add("直属商户")
        titles.add("团队商户")
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // shown page in sync.
        mTabLayout.setupWithViewPager(mVP)
    }

    // This is public, so the right-hand text can be changed from outside this activity.
    fun setRightText(text: String?) {
        mABC.rightTextView.text = text
    }

    override fun createPresenter(): MerchantListPresenter? = MerchantListPresenter()

}
