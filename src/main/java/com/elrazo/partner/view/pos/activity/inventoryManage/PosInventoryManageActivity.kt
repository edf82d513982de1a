/*
 * Hosts the POS inventory screen as two swipeable tabs, entry records then out records. initState
 * builds the pager through setupViewPager, which pairs each fragment with the title at the same
 * index and binds the tab layout to the pager. A tab listener copies the selected tab's text into
 * the action bar title, and initData makes the bar's left icon close the screen.
 */
package com.elrazo.partner.view.pos.activity.inventoryManage

import androidx.fragment.app.Fragment
import com.androidkun.xtablayout.XTabLayout
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.pos.fragment.entryRecord.EntryRecordFragment
import com.elrazo.partner.view.pos.fragment.outRecord.OutRecordFragment
import kotlinx.android.synthetic.main.activity_pos_inventory_manage.*

class PosInventoryManageActivity : BaseActivity<PosInventoryManageContract.View, PosInventoryManagePresenter>(), PosInventoryManageContract.View{

    private var pagerAdapter : MyFragmentPagerAdapter? = null
    // Fragments and titles are matched by index, so both lists must be filled in the same order.
    private val fragments = ArrayList<Fragment>(2)
    private val titles = ArrayList<String>(2)

    override val layoutId: Int = R.layout.activity_pos_inventory_manage

    override fun createPresenter(): PosInventoryManagePresenter? = PosInventoryManagePresenter()

    override fun initState() {
        super.initState()
        setupViewPager()
    }

    override fun initData() {
        mABC.leftIconView.setOnClickListener { finish() }
    }

    private fun setupViewPager() {
        fragments.add(EntryRecordFragment())
        fragments.add(OutRecordFragment())
        titles.clear()
        titles.add("入库记录")
        titles.add("出库记录")
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager,fragments,titles)

        mVP.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()

        // The pager gets its adapter first so the tab layout has pages to build tabs from.
        mTabLayout.setupWithViewPager(mVP)
        mTabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                mABC.titleTextView.text = tab?.text
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {
            }
        })
    }
}
