package com.elrazo.partner.view.report

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.view.report.activity.terminalBindList.MyTerminalListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** B42: my terminals. */
class MyTerminalTest : JobTest() {

    @Test
    fun aBoundTerminalIsUnbound() {
        logIn()
        val list = launch(MyTerminalListActivity::class.java)
        val rv = list.findViewById<IRecyclerView>(R.id.mRV)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        rv.getChildAt(2).findViewById<View>(R.id.mUnbind).performClick()
        idle()
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        val first = (rv.iAdapter as BaseQuickAdapter<*, *>).data[0] as StockDetailResponse.StockDetailItemInfo
        assertEquals("SN10000001", first.productSN)
        assertEquals("", first.merCode ?: "")
    }
}
