package com.elrazo.partner.view.pos

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.view.pos.activity.inventoryManage.PosInventoryManageActivity
import com.elrazo.partner.view.pos.activity.collect.PosCollectActivity
import com.elrazo.partner.view.pos.activity.merchantList.HKMerchantListActivity
import com.elrazo.partner.view.pos.activity.order.PosOrderActivity
import com.elrazo.partner.view.pos.activity.special.PosSpecialAreaActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** B31–B34: the POS area, its merchants, orders and stock records. */
class PosAreaTest : JobTest() {

    private fun rows(rv: IRecyclerView?): List<Any?> = (rv!!.iAdapter as BaseQuickAdapter<*, *>).data

    @Test
    fun thePosAreaShowsThePartnersOwnTradeVolume() {
        logIn()
        val bundle = Bundle().apply {
            putSerializable("HOME_APP_MENU_INFO_ITEM", HomePageMenuInfo("M04", "", "0", "8001", "0", "0", "POS专区", "4", "", "", 0))
            putString("MERCHANT_AUTH_STATUS", "1")
        }
        val area = launch(PosSpecialAreaActivity::class.java, bundle)
        assertEquals("1556.00", area.findViewById<TextView>(R.id.mMyValue)!!.text.toString())
    }

    @Test
    fun theMerchantListShowsThePartnersMerchants() {
        logIn()
        val list = launch(HKMerchantListActivity::class.java)
        val names = rows(list.findViewById(R.id.mRV)).map { (it as com.elrazo.partner.model.data.home.MerchantResponse.MerchantItemInfo).mbrName }
        assertEquals(true, names.contains("浦东便利店"))
    }

    @Test
    fun posOrdersListThePartnersMerchantTrades() {
        logIn()
        val orders = launch(PosOrderActivity::class.java)
        assertEquals(2, rows(orders.findViewById(R.id.mRV)).size)
    }

    @Test
    fun stockRecordsShowTheEntryBatches() {
        logIn()
        val manage = launch(PosInventoryManageActivity::class.java)
        val entry = manage.supportFragmentManager.fragments.first { it.javaClass.simpleName == "EntryRecordFragment" }
        val rows = rows(entry.requireView().findViewById(R.id.mRV))
        assertEquals(true, rows.isNotEmpty())
    }
    @Test
    fun aCardReaderCollectionStopsWithoutTheReaderDevice() {
        logIn()
        val lm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val collect = launch(PosCollectActivity::class.java)
        collect.findViewById<android.widget.EditText>(R.id.mAmount)!!.setText("66.00")
        collect.findViewById<View>(R.id.mSlNext)!!.performClick()
        idle()
        // the order is placed; the reader stand-in has no device serial, so the card reading does not start
        assertEquals("设备序列号不能为空!", lastToast())
    }
}
