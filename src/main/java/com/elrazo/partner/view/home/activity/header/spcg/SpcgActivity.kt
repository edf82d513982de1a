/*
 * Hosts a three-tab purchase screen in which a goods list, a shopping cart and an unpaid-order
 * list are each a fragment paged in one ViewPager with a linked TabLayout. initState sets the
 * title from the HOME_TITLE extra, falling back to a fixed default when that extra is missing or
 * blank, and then builds the pager.
 */
package com.elrazo.partner.view.home.activity.header.spcg

import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.fragment.header.spcg.goods.GoodsFragment
import com.elrazo.partner.view.home.fragment.header.spcg.order.OrderFragment
import com.elrazo.partner.view.home.fragment.header.spcg.shopping.ShoppingFragment
import kotlinx.android.synthetic.main.home_activity_spcg.*

class SpcgActivity : BackBaseActivity<SpcgContract.View, SpcgPresenter>(),SpcgContract.View{
    override val layoutId: Int
        get() = R.layout.home_activity_spcg

    override fun createPresenter(): SpcgPresenter? =null

    override fun initState() {
        super.initState()
        val title=intentExtras?.getString("HOME_TITLE")
        setActionBarTitle(if (title.isNullOrBlank()) "商城采购" else title)
        setupViewPager()
    }
    private val titles=ArrayList<String>(3)
    private val fragments=ArrayList<Fragment>(3)

    // Fragments and titles are added in the same order so that position 0, 1 and 2 of each list
    // describe the same tab.
    private fun setupViewPager(){
        fragments.add(GoodsFragment())
        fragments.add(ShoppingFragment())
        fragments.add(OrderFragment())
        titles.clear()
        titles.add("商品列表")
        titles.add("购物车")
        titles.add("待支付订单")
        val adapter=MyFragmentPagerAdapter(supportFragmentManager, fragments,titles)
        mVP.adapter=adapter
        adapter.notifyDataSetChanged()
        // With three pages this keeps the other two pages' views alive rather than recreating them
        // on every swipe.
        mVP.offscreenPageLimit=3
        mTabLayout.setupWithViewPager(mVP)
    }

}
