/*
 * Lists one merchant's bound terminals and opens the rebinding screen for a chosen device.
 * initViews reads the MerchantItemInfo passed under the "fragment_directly" extra before the list
 * is built. The adapter is then filled from its deviceList and given its status, and the list has
 * paging and refresh turned off. Tapping a row's change button forwards the merchant, the row
 * position and a title to the binding screen, but only when the status is "1".
 */
package com.elrazo.partner.view.pos.activity.terminallist

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.home.MerchantResponse.MerchantItemInfo
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.pos.adapter.TerMinalListAdapter
import kotlinx.android.synthetic.main.activity_terminal_list.*

class TerMinalListActivity : BaseActivity<TerMinalListContract.View, TerMinalListPresenter>(), TerMinalListContract.View,
    BaseQuickAdapter.OnItemChildClickListener {
    private var terminalAdapter: TerMinalListAdapter?=null
    private var merchantInfo: MerchantItemInfo?=null

    override val layoutId: Int
        get() = R.layout.activity_terminal_list

    override fun initViews() {
        super.initViews()
        // This must run before initRecyclerView, which reads merchantInfo for both the rows and
        // the status.
        merchantInfo=intentExtras?.getSerializable("fragment_directly") as MerchantItemInfo

        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.layoutManager = LinearLayoutManager(this)
        terminalAdapter = TerMinalListAdapter()
        terminalAdapter?.setNewData(merchantInfo?.deviceList)
        merchantInfo?.status?.let {
            // The adapter uses this status to pick each row's button background.
            terminalAdapter?.setStatus(it)
        }
        mRV.adapter = terminalAdapter
        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
        terminalAdapter!!.setOnItemChildClickListener(this)
    }


    override fun initState() {
        super.initState()
        mABC.titleTextView.text="终端编号"
        mABC.leftIconView.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): TerMinalListPresenter {
        return TerMinalListPresenter()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view!!.id) {
            // The position is the tapped row's index in deviceList, because the adapter was filled
            // from that list in order. For example, the third row sends 2. For any status other
            // than "1" the tap does nothing.
            R.id.mTvChangeTerminal -> if(merchantInfo?.status=="1"){
            navigationParams?.putSerializable("fragment_directly", merchantInfo)
            navigationParams?.putInt("position",position)
            navigationParams?.putString("HOME_TITLE","终端换绑")
            NavigationManager.openNewTerminalBinding(this@TerMinalListActivity,navigationParams)
        }
        }

    }

}
