/*
 * Shows the partner's personal-info screen. initData asks the presenter for office info and the
 * receive address, and the presenter answers through showOfficeInfo, showAddress, showError or
 * showToast4. Office info fills the name, phone and ID text and builds the channel list. The
 * address step shows the entry whose status is "0". Tapping the address icon opens the address
 * screen.
 */
package com.elrazo.partner.view.mine.activity.personInfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.mine.adapter.PersonInfoAdapter
import kotlinx.android.synthetic.main.mine_activity_person_info.*

/**
 * 功能描述: 个人信息
 */

class PersonInfoActivity : BackBaseActivity<PersonInfoContract.View, PersonInfoPresenter>(), PersonInfoContract.View {


    override fun createPresenter(): PersonInfoPresenter? {
        return PersonInfoPresenter()
    }

    override fun showOfficeInfo(info: OfficeInfoResponse.OfficeInfo) {
        showOfficeBaseInfo(info)
        showChannelList(info)
    }

    private fun showOfficeBaseInfo(info: OfficeInfoResponse.OfficeInfo) {
        mName.text = info.masterName
        mPhone.text = info.mobile
        mID.text = info.fatherName
    }

    private fun showChannelList(info: OfficeInfoResponse.OfficeInfo) {
        // A new layout manager and adapter are made on every call, so a second office-info reply
        // replaces the channel list rather than adding to it.
        mRV.layoutManager = LinearLayoutManager(this)
        val adapter: BaseQuickAdapter<OfficeInfoResponse.ChannelInfo, BaseViewHolder> = PersonInfoAdapter()
        adapter.setNewData(info.channelList)
        mRV.setIAdapter(adapter)
    }

    // Used for failed office-info loads. It toasts the message and also switches the multi-state
    // view to its error state.
    override fun showError(codeMsg: String) {
        showToast(codeMsg)
        MultiStateUtils.showError(mMSV)
    }

    override fun showAddress(info: ReceiveAddressResponse.ReceiveAddressInfo) {
        if (info.resultList.isNotEmpty()) {
            // The loop never breaks, so if several entries have status "0" the last one wins. If
            // none do, mAddress keeps whatever text it had.
            for (i in 0 until info.resultList.size) {
                // 状态为 "0" 的地址显示出来
                if (info.resultList[i].status == "0") {
                    mAddress.text = info.resultList[i].addr
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        // Clicks on the address icon arrive in onMultiClick below.
        mAddressIV.setOnClickListener(this)
        // Both loads are started one after the other without waiting. Nothing loads if
        // createPresenter returned null.
        if (presenter != null) {
            presenter!!.loadOfficeInfo()
            presenter!!.loadReceiveAddress()
        }
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("个人信息")

    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mAddressIV -> {
                NavigationManager.openAddress(this, navigationParams)
            }
        }
    }

    // Used for failed address loads, which only toast and leave the page state unchanged.
    override fun showToast4(msg: String) {
        showToast(msg)
    }

    //region layout
    override val layoutId: Int get() {
        return R.layout.mine_activity_person_info
    }
    //endregion
}
