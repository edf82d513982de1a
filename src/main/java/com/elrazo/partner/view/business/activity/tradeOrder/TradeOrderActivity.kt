/*
 * Shows one trade-order list chosen by an intent extra: viewType 0 gives the goods-order fragment
 * and any other value the membership-order fragment. The title is the passed menu item's
 * orderMenuName, or a fixed default for each type. The tab layout is hidden.
 */
package com.elrazo.partner.view.business.activity.tradeOrder

import android.view.View
import androidx.fragment.app.Fragment
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.business.fragment.tradeOrder.machines.MachinesFragment
import com.elrazo.partner.view.business.fragment.tradeOrder.member.MemberFragment
import kotlinx.android.synthetic.main.business_activity_trade_order.*

/**
 * description: 业务系统-交易订单
 */
class TradeOrderActivity : BackBaseActivity<TradeOrderContract.View, TradeOrderPresenter>(), TradeOrderContract.View {

    private var viewType: Int = 0
    private var menuInfo: HomePageAppMenuInfoResponse.HomePageMenuInfo? = null

    override val layoutId: Int
        get() = R.layout.business_activity_trade_order

    override fun initState() {
        super.initState()
        // A missing bundle or key gives 0, the goods-order view.
        viewType = intentExtras?.getInt("Business_TRADE_ORDER_CURRENT_VIEW") ?: 0
        // The safe cast leaves menuInfo null when the extra is missing.
        menuInfo = intentExtras?.getSerializable("Business_TRADE_ORDER_ITEM_INFO") as? HomePageAppMenuInfoResponse.HomePageMenuInfo
        initViews2()
    }

    private val titles = ArrayList<String>(3)
    private val fragments = ArrayList<Fragment>(3)

    // Runs inside initState, so mTabLayout and mVP must already be inflated by then. Each call
    // adds one fragment and one title at matching positions, which the pager adapter pairs as page
    // and tab title.
    private fun initViews2() {
        mTabLayout.visibility = View.GONE
        titles.clear()

        if (viewType == 0) {
            fragments.add(MachinesFragment())
            titles.add("购买商品订单")
            setActionBarTitle(menuInfo?.orderMenuName ?: "商城订单")
        } else {
            fragments.add(MemberFragment())
            titles.add("购买会员订单")
            setActionBarTitle(menuInfo?.orderMenuName ?: "权益订单")
        }
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = adapter
        adapter.notifyDataSetChanged()
        mVP.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(mVP)
        mVP.setCurrentItem(viewType, true)
    }

    override fun createPresenter(): TradeOrderPresenter? = TradeOrderPresenter()

}
