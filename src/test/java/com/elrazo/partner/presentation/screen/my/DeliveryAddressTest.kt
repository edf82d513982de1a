/*
 * Walks the delivery address book against the stub data. The list starts with one default address,
 * a new address is added and made the default, and then the existing one is edited and saved. Each
 * check reopens DeliveryAddressManagerActivity, so the rows come from a fresh load rather than
 * from the adapter already on screen. The region is supplied by answering, by hand, the result
 * request the form sends to CaseProvinceActivity.
 */
package com.elrazo.partner.presentation.screen.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.data.response.DeliveryAddressResponse
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.certification.CaseProvinceActivity
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressOperateActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** P27: add a delivery address as the default (the only one), then change one. */
class DeliveryAddressTest : PresentationTest() {

    @Test
    fun thePartnerAddsADeliveryAddressAndChangesOne() {
        signIn()
        val manager = launch(DeliveryAddressManagerActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val rows = manager.findViewById<RecyclerView>(R.id.rv_address).adapter as BaseQuickAdapter<DeliveryAddressResponse.RecvAddrInfo, *>
        val before = rows.data.size
        // Before the change, exactly one row carries the default flag.
        assertEquals(listOf("张伟"), rows.data.filter { it.isDefaultFlag }.map { it.recvName })
        manager.findViewById<View>(R.id.btn_add).performClick()
        val add = follow(manager, DeliveryAddressOperateActivity::class.java)
        add.findViewById<EditText>(R.id.et_name).setText("王小明")
        add.findViewById<EditText>(R.id.et_phone).setText("13766667777")
        add.findViewById<EditText>(R.id.et_address).setText("张江路88号")
        add.findViewById<CheckBox>(R.id.cb_default).isChecked = true
        add.findViewById<View>(R.id.btn_save).performClick()
        // Name, phone and street alone are not enough: saving with no region picked is refused
        // with a toast.
        assertEquals("请选择所在地", lastToast())
        add.findViewById<View>(R.id.tv_region).performClick()
        idle()
        // Tapping the region starts the picker for a result. nextStartedActivityForResult hands
        // back that request so its intent can be answered directly.
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(CaseProvinceActivity::class.java.name, picker.intent.component!!.className)
        // The province and city names arrive with a trailing dash. The saved address below shows
        // them without it, joined by commas in the order province, city, area, street.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("provinceCode", "310000")
            .putExtra("provinceName", "上海市-").putExtra("cityCode", "310100").putExtra("cityName", "上海市-")
            .putExtra("areaCode", "310115").putExtra("areaName", "浦东新区"))
        add.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("地址已保存", lastToast())
        // A successful save closes the form.
        assertTrue(add.isFinishing)
        val again = launch(DeliveryAddressManagerActivity::class.java)
        val list = again.findViewById<RecyclerView>(R.id.rv_address)
        @Suppress("UNCHECKED_CAST")
        val saved = list.adapter as BaseQuickAdapter<DeliveryAddressResponse.RecvAddrInfo, *>
        // The list grows by exactly one row.
        assertEquals(before + 1, saved.data.size)
        assertEquals("上海市,上海市,浦东新区,张江路88号", saved.data.single { it.recvName == "王小明" }.recvAddr)
        // Checking the new address as default clears the flag on the old one, so a single default
        // remains.
        assertEquals(listOf("王小明"), saved.data.filter { it.isDefaultFlag }.map { it.recvName })
        // the address already on file opens with its region, read from the stored parts
        while (shadowOf(again).nextStartedActivity != null) Unit // the starts above
        // The RecyclerView is never attached to a window, so it is measured and laid out at 1080
        // by 1920 by hand. Without that pass findViewHolderForAdapterPosition returns null and the
        // edit link cannot be clicked. The loop above has already emptied the queue of earlier
        // activity starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(saved.data.indexOfFirst { it.recvName == "张伟" })!!.itemView.findViewById<View>(R.id.tv_edit).performClick()
        val edit = follow(again, DeliveryAddressOperateActivity::class.java)
        // The region label rebuilds the first three comma-separated parts of the stored address,
        // joined with spaces. The street part is left out.
        assertEquals("上海市 上海市 浦东新区", edit.findViewById<TextView>(R.id.tv_region).text.toString())
        edit.findViewById<EditText>(R.id.et_phone).setText("13912340000")
        edit.findViewById<EditText>(R.id.et_address).setText("世纪大道200号")
        // Only phone and street change, so the row can still be found by its name after the save.
        edit.findViewById<View>(R.id.btn_save).performClick()
        idle()
        @Suppress("UNCHECKED_CAST")
        val last = launch(DeliveryAddressManagerActivity::class.java).findViewById<RecyclerView>(R.id.rv_address).adapter as BaseQuickAdapter<DeliveryAddressResponse.RecvAddrInfo, *>
        val changed = last.data.single { it.recvName == "张伟" }
        assertEquals("13912340000", changed.recvMobileNo)
        // The region parts are kept and only the street part is replaced.
        assertEquals("上海市,上海市,浦东新区,世纪大道200号", changed.recvAddr)
    }
}
