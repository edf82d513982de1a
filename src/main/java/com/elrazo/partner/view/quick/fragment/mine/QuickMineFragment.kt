/*
 * Hosts a two-tab pager with a card-bag page and a trade-records page. The pager is built in
 * initData, after the base fragment's own setup. It uses the child fragment manager, so the pages
 * live inside this fragment. No presenter methods are called from this screen.
 */
package com.elrazo.partner.view.quick.fragment.mine

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.quick.fragment.bag.CardBagFragment
import com.elrazo.partner.view.quick.fragment.records.TradeRecordsFragment

class QuickMineFragment : BaseFragment<QuickMineContract.View, QuickMinePresenter>(), QuickMineContract.View {

    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)

    /**
     * Titles are added in the same order as the fragments they label. An offscreenPageLimit of 2
     * keeps both pages alive when switching tabs. setupWithViewPager runs last, so the tabs are
     * linked to a pager whose adapter is already set.
     */
    private fun setupViewPager() {
        fragments.add(CardBagFragment())
        fragments.add(TradeRecordsFragment())
        titles.clear()
        titles.add("我的卡包")
        titles.add("交易记录")
        val mPagerAdapter = MyFragmentPagerAdapter(childFragmentManager, fragments, titles)
        requireView().findViewById<ViewPager>(R.id.mVP).adapter = mPagerAdapter
        mPagerAdapter.notifyDataSetChanged()
        requireView().findViewById<ViewPager>(R.id.mVP).offscreenPageLimit = 2
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mVP))
    }

    override fun createPresenter() = QuickMinePresenter()

    override fun getLayoutId(): Int {
        return R.layout.quick_fragment_mine
    }

    override fun initData() {
        super.initData()
        setupViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
