/*
 * Walks the POS area from its entry page to the merchant list, the terminal swap and search,
 * orders, stock records and card-reader collection. Two row readers sit side by side: the private
 * rows(rv) returns the adapter's data items, while the imported IRecyclerView.rows() returns bound
 * row views used for text and clicks. The terminal swap passes a result between screens by hand
 * through Robolectric's shadows.
 */
package com.elrazo.partner.view.pos

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.view.home.activity.header.merchantList.slide.SlideSlipActivity
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.pos.activity.bindResult.BindResultActivity
import com.elrazo.partner.view.pos.activity.newterminalBind.NewTerminalBindingActivity
import com.elrazo.partner.view.pos.activity.search.TerminalSearchActivity
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.pos.activity.inventoryManage.PosInventoryManageActivity
import com.elrazo.partner.view.pos.activity.collect.PosCollectActivity
import com.elrazo.partner.view.pos.activity.merchantList.HKMerchantListActivity
import com.elrazo.partner.view.pos.activity.order.PosOrderActivity
import com.elrazo.partner.view.pos.activity.special.PosSpecialAreaActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import per.goweii.actionbarex.common.ActionBarCommon

/** B31–B34: the POS area, its merchants (filtered, a terminal swapped), orders and stock records. */
class PosAreaTest : JobTest() {

    /**
     * The rv!! throws if the view is missing; data holds every loaded item, laid out or not.
     */
    private fun rows(rv: IRecyclerView?): List<Any?> = (rv!!.iAdapter as BaseQuickAdapter<*, *>).data

    /**
     * Each item is cast to MerchantItemInfo, so a list of any other item type fails with a cast
     * error.
     */
    private fun names(list: HKMerchantListActivity) = rows(list.findViewById(R.id.mRV)).map { (it as MerchantResponse.MerchantItemInfo).mbrName }

    @Test
    fun thePosAreaShowsThePartnersOwnTradeVolumeAndItsMenu() {
        logIn()
        val bundle = Bundle().apply {
            putSerializable("HOME_APP_MENU_INFO_ITEM", HomePageMenuInfo("M04", "", "0", "8001", "0", "0", "POS专区", "4", "", "", 0))
            putString("MERCHANT_AUTH_STATUS", "1")
        }
        val area = launch(PosSpecialAreaActivity::class.java, bundle)
        // The partner's own trade volume, read as soon as the area opens.
        assertEquals("1556.00", area.findViewById<TextView>(R.id.mMyValue)!!.text.toString())
        val menu = area.findViewById<RecyclerView>(R.id.mRV)!!.laidOut().findViewById<RecyclerView>(R.id.mMultiItem1RV)
        assertEquals(7 + 1, menu.adapter!!.itemCount) // the area's 9 functions: 7 shown, then 更多
        // row finds the menu entry by its label, so the check does not hang on its position among
        // the shown items.
        tap(menu.laidOut().row("商户列表"))
        follow(area, HKMerchantListActivity::class.java)
    }

    @Test
    fun theMerchantListShowsThePartnersMerchantsAndFiltersThemByTerminal() {
        logIn()
        val list = launch(HKMerchantListActivity::class.java)
        assertEquals(true, names(list).contains("浦东便利店"))
        list.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        val filter = follow(list, SlideSlipActivity::class.java)
        filter.findViewById<EditText>(R.id.mTerminalNum).setText("SN10000002")
        filter.findViewById<View>(R.id.mSearch).performClick()
        idle()
        // Searching by one terminal number leaves only the merchant holding that terminal, in the
        // same list instance.
        assertEquals(listOf("静安咖啡馆"), names(list))
    }

    @Test
    fun aMerchantsTerminalIsSwappedForOneFoundBySearch() {
        logIn()
        val list = launch(HKMerchantListActivity::class.java)
        list.findViewById<IRecyclerView>(R.id.mRV).rows()
            .first { it.findViewById<TextView>(R.id.mCompanyNameTV).text.toString() == "静安咖啡馆" }
            .findViewById<View>(R.id.terminalMore).performClick()
        val swap = follow(list, NewTerminalBindingActivity::class.java)
        tap(swap.findViewById(R.id.newTerminalCode))
        // The tap starts the search for a result: the first call reads that request, and the
        // second drops the same start from the plain started-activity queue, so follow later sees
        // only the result screen.
        val request = shadowOf(swap).nextStartedActivityForResult.intent
        shadowOf(swap).nextStartedActivity
        // Built from the very request intent, the search screen gets the extras a real start would
        // carry.
        val search = Robolectric.buildActivity(TerminalSearchActivity::class.java, request).setup().get()
        search.findViewById<EditText>(R.id.ed_sn).setText("SN200000")
        tap(search.findViewById(R.id.ivSearch))
        val found = search.findViewById<IRecyclerView>(R.id.mRV).rows()
        // The partial "SN200000" matches both terminals, in this order.
        assertEquals(listOf("SN20000001", "SN20000002"), found.map { it.findViewById<TextView>(R.id.snCode).text.toString() })
        found[0].findViewById<View>(R.id.snCode).performClick()
        // The search's result code and intent are handed back under the same request, as the
        // system would on return to the swap screen.
        shadowOf(swap).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        tap(swap.findViewById(R.id.mConfirm))
        follow(swap, BindResultActivity::class.java)
        // A fresh list launch shows the swap was saved, not only shown on the swap screen.
        val again = launch(HKMerchantListActivity::class.java)
        val row = again.findViewById<IRecyclerView>(R.id.mRV).rows()
            .first { it.findViewById<TextView>(R.id.mCompanyNameTV).text.toString() == "静安咖啡馆" }
        assertEquals("SN20000001", row.findViewById<TextView>(R.id.mTerminalNumTV).text.toString())
    }

    @Test
    fun posOrdersListThePartnersMerchantTrades() {
        logIn()
        val orders = launch(PosOrderActivity::class.java)
        // Counts adapter data, while the row check below reads bound views.
        assertEquals(2, rows(orders.findViewById(R.id.mRV)).size)
        val first = orders.findViewById<IRecyclerView>(R.id.mRV)!!.rows().first()
        assertEquals("成功", first.findViewById<TextView>(R.id.mStatusTV).text.toString())
        assertEquals("刷卡", first.findViewById<TextView>(R.id.mNameType).text.toString())
    }

    @Test
    fun stockRecordsShowTheEntryBatches() {
        logIn()
        val manage = launch(PosInventoryManageActivity::class.java)
        // Matched by simple class name; first() fails the test if no entry-record fragment was
        // added.
        val entry = manage.supportFragmentManager.fragments.first { it.javaClass.simpleName == "EntryRecordFragment" }
        val rows = rows(entry.requireView().findViewById(R.id.mRV))
        assertEquals(true, rows.isNotEmpty())
    }
    @Test
    fun aCardReaderCollectionStopsWithoutTheReaderDevice() {
        logIn()
        val lm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        // The GPS provider is switched on through Robolectric's location shadow before launch, so
        // the screen starts with location enabled.
        org.robolectric.Shadows.shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val collect = launch(PosCollectActivity::class.java)
        collect.findViewById<android.widget.EditText>(R.id.mAmount)!!.setText("66.00")
        collect.findViewById<View>(R.id.mSlNext)!!.performClick()
        idle()
        // the order is placed; the reader stand-in has no device serial, so the card reading does not start
        assertEquals("设备序列号不能为空!", lastToast())
    }
}
