/*
 * Lists saved delivery addresses for two purposes: editing an address through a child view of its
 * row and, when opened with ORDER_VIEW_SOURCE set to ORDER_DETAIL, picking one for an order. The
 * list loads once in initViews and reloads when an update event arrives. A pick posts a
 * ModifyAddressEvent and closes the screen.
 */
package com.elrazo.partner.view.order.activity.addressList

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.model.event.AddressListEvent
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ModifyAddressEvent
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.order.adapter.AddressListAdapter
import kotlinx.android.synthetic.main.order_activity_address_list.*

/**
 * 收货地址列表。ORDER_VIEW_SOURCE 为 "ORDER_DETAIL"（下单时选地址）时，点选一条即带回并关闭
 */
class AddressListActivity : BackBaseActivity<AddressListContract.View, AddressListPresenter>(),
    AddressListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private var adapter: AddressListAdapter? = null
    // Read once from the extras; only the value ORDER_DETAIL enables picking.
    private var viewSource: String? = null

    override val layoutId: Int
        get() = R.layout.order_activity_address_list

    override fun createPresenter(): AddressListPresenter? = AddressListPresenter()

    override fun useEventBus(): Boolean = true

    override fun initViews() {
        super.initViews()
        setActionBarTitle("收货地址")
        viewSource = intentExtras?.getString("ORDER_VIEW_SOURCE")
        mRV.layoutManager = LinearLayoutManager(this)
        adapter = AddressListAdapter()
        mRV.setIAdapter(adapter)
        // Pull-to-refresh and load-more are off, so the list changes only through loadAddressList.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        mAddTV.setOnClickListener(this)
        presenter?.loadAddressList(true)
    }

    override fun onMultiClick(v: View) {
        if (v.id == R.id.mAddTV) {
            NavigationManager.openAddress(this, navigationParams)
        }
    }

    override fun showAddressList(info: ReceiveAddressResponse.ReceiveAddressInfo) {
        adapter?.setNewData(info.resultList)
        // An empty result shows the empty state while the adapter holds the empty list.
        if (info.resultList.isEmpty()) {
            MultiStateUtils.showEmpty(mMSV)
        } else {
            MultiStateUtils.showContent(mMSV)
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    // 列表前有两行头部
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (viewSource != "ORDER_DETAIL") return
        val item = adapter?.getItem(position - 2) as ReceiveAddressResponse.AddressInfo
        val event = ModifyAddressEvent()
        // Event code 1000016 carries the chosen address id and its full text to any listener.
        event.code = 1000016
        event.addID = item.addrID
        // The parts are joined with no separators, so province, city, district and street read as
        // one string.
        event.address = item.province + item.city + item.country + item.addr
        postEvent(event)
        finish()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A click on any child view in a row opens the edit screen, whatever the mode.
        val item = adapter?.getItem(position - 2) as ReceiveAddressResponse.AddressInfo
        navigationParams?.putSerializable("Address_list_ADDRESS_INFO", item)
        NavigationManager.openModifyAddress(this, navigationParams)
    }

    override fun onEventReceived(event: BaseEvent) {
        // The cast runs only after the code matches, because && skips it otherwise;
        // AddressActivity posts exactly this event after saving.
        if (event.code == 1000005 && (event as AddressListEvent).updateList) {
            presenter?.loadAddressList(false)
        }
    }
}
