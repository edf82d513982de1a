package com.elrazo.partner.presentation.screen.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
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

/** P27: add a delivery address. */
class DeliveryAddressTest : PresentationTest() {

    @Test
    fun thePartnerAddsADeliveryAddress() {
        signIn()
        val manager = launch(DeliveryAddressManagerActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val rows = manager.findViewById<RecyclerView>(R.id.rv_address).adapter as BaseQuickAdapter<DeliveryAddressResponse.RecvAddrInfo, *>
        val before = rows.data.size
        manager.findViewById<View>(R.id.btn_add).performClick()
        val add = follow(manager, DeliveryAddressOperateActivity::class.java)
        add.findViewById<EditText>(R.id.et_name).setText("王小明")
        add.findViewById<EditText>(R.id.et_phone).setText("13766667777")
        add.findViewById<EditText>(R.id.et_address).setText("张江路88号")
        add.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请选择所在地", lastToast())
        add.findViewById<View>(R.id.tv_region).performClick()
        idle()
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(CaseProvinceActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("provinceCode", "310000")
            .putExtra("provinceName", "上海市-").putExtra("cityCode", "310100").putExtra("cityName", "上海市-")
            .putExtra("areaCode", "310115").putExtra("areaName", "浦东新区"))
        add.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("地址已保存", lastToast())
        assertTrue(add.isFinishing)
        val again = launch(DeliveryAddressManagerActivity::class.java).findViewById<RecyclerView>(R.id.rv_address).adapter as BaseQuickAdapter<*, *>
        assertEquals(before + 1, again.data.size)
    }
}
