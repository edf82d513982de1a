/*
 * Lists the OEM entries passed in through the intent and lets the user pick one. A child click
 * builds a ColumnsOemEvent from the picked entry's oemUid and the intent's source string, posts
 * it, and closes the screen. Loading more and pull-to-refresh are both turned off.
 */
package com.elrazo.partner.view.user.activity.columnsOEM

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.event.ColumnsOemEvent
import com.elrazo.partner.view.user.adapter.ColumnsOemAdapter
import kotlinx.android.synthetic.main.user_activity_columns_oem.*

class ColumnsOemActivity:BackBaseActivity<ColumnsOemContract.View,ColumnsOemPresenter>(),ColumnsOemContract.View,View.OnClickListener,BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var oemList : ArrayList<LoginAccountResponse.OemInfo>
    private var source: String? = null

    override fun createPresenter() = ColumnsOemPresenter()

    override val layoutId: Int get() = R.layout.user_activity_columns_oem

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The click position is shifted down by 2 before indexing the adapter data, so clicking
        // position 2 picks the first OemInfo.
        val oemInfo = adapter!!.data[position -2] as LoginAccountResponse.OemInfo
        /** 发送选中的oem码 */
        val event = ColumnsOemEvent().apply {
            // A null oemUid is sent as an empty string. source stays null when the intent had no
            // OEM_SOURCE.
            this.oemUid = oemInfo.oemUid ?:""
            this.source = this@ColumnsOemActivity.source
            this.code = 1000010
        }
        event.let(this::postEvent)
        this.finish()
    }

    override fun initViews() {
        super.initViews()
        // The list under LoginID_OEM_COLUMNS must be present, because a null extra makes this
        // non-null cast throw.
        oemList = this.intentExtras?.getSerializable("LoginID_OEM_COLUMNS") as ArrayList<LoginAccountResponse.OemInfo>
        source = this.intentExtras?.getString("OEM_SOURCE")
        mRV.layoutManager = LinearLayoutManager(this)
        val adapter = ColumnsOemAdapter()
        mRV.iAdapter = adapter
        adapter.setNewData(oemList)

        adapter.setOnItemChildClickListener(this)

    }

    override fun initData() {
        super.initData()

        mRV.setLoadMoreEnabled(false)
        mRV.setRefreshEnabled(false)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("登录")
    }

}
