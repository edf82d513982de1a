/*
 * Sets up the stock detail screen as two tabs, for activated and not-activated stock, each backed
 * by its own fragment in a ViewPager. A tab layout is linked to the pager. The stock item comes
 * from the intent extras and is kept here with a getter and a setter.
 */
package com.elrazo.partner.view.business.activity.inventory

import androidx.fragment.app.Fragment

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.business.StockInfoResponse
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.business.fragment.stock.activate.ActivateFragment
import com.elrazo.partner.view.business.fragment.stock.unActivate.UnActivatedFragment
import kotlinx.android.synthetic.main.business_activity_inventory.*

/**
 * 库存详情查询
 */
class InventoryActivity : BackBaseActivity<InventoryContract.View, InventoryPresenter>(),
    InventoryContract.View {

    // Titles and fragments share positions, so the title at index i labels the fragment at index
    // i.
    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)

    private var stockItem: StockInfoResponse.StockItemInfo? = null

    override fun createPresenter(): InventoryPresenter? {
        return InventoryPresenter()
    }

    override val layoutId: Int
        get() = R.layout.business_activity_inventory

    fun getStockItem(): StockInfoResponse.StockItemInfo? {
        return stockItem
    }

    fun setStockItem(stockItem: StockInfoResponse.StockItemInfo?) {
        this.stockItem = stockItem
    }

    override fun initViews() {
        super.initViews()
        initViewPager()
    }


    override fun initState() {
        super.initState()
        setActionBarTitle("库存详情")
        // If the extra is absent, the item is null; a value of any other type makes the cast
        // throw.
        stockItem = intentExtras?.getSerializable("Brand_STOCK_ITEM_INFO") as StockInfoResponse.StockItemInfo?
    }

    private fun initViewPager() {
        val fragment1 = ActivateFragment()
        val fragment2 = UnActivatedFragment()
        fragments.add(fragment1)
        fragments.add(fragment2)
        titles.clear()
        titles.add("已激活")
        titles.add("未激活")
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = adapter
        adapter.notifyDataSetChanged()
        // This runs after the adapter is set, so the tabs are built from the pager's pages.
        mTabLayout.setupWithViewPager(mVP)
    }
}
