package com.elrazo.partner.presentation.screen.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** P19 search merchants and view one, P18 bind a terminal to a merchant found there. */
class MerchantTest : PresentationTest() {

    private fun search(source: String): MerchantSearchActivity {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), MerchantSearchActivity::class.java).putExtra("source", source)
        return Robolectric.buildActivity(MerchantSearchActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Taps a view of a row of the merchant list, as bound by its adapter. */
    private fun tapInRow(screen: Activity, position: Int, id: Int) {
        val list = screen.findViewById<ListView>(R.id.lv_merchant)
        list.adapter.getView(position, null, list).findViewById<View>(id).performClick()
    }

    @Test
    fun thePartnerSearchesAMerchantAndSeesItsTerminals() {
        val search = search("merchant")
        assertEquals(3, search.findViewById<ListView>(R.id.lv_merchant).adapter.count)
        search.findViewById<EditText>(R.id.et_search).setText("咖啡")
        search.findViewById<View>(R.id.btn_search).performClick()
        idle()
        assertEquals(1, search.findViewById<ListView>(R.id.lv_merchant).adapter.count)
        tapInRow(search, 0, R.id.tv_detail)
        val detail = follow(search, MerchantDetailActivity::class.java)
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_terminal_info).adapter!!.itemCount)
    }

    @Test
    fun thePartnerBindsATerminalToAMerchant() {
        val search = search("terminal")
        val row = (0 until 3).first { (search.findViewById<ListView>(R.id.lv_merchant).adapter.getItem(it) as com.elrazo.partner.data.response.SearchMerInfoBean).mchtId == "M20230003" }
        tapInRow(search, row, R.id.item_search_tobind)
        val bind = follow(search, BindTerminalActivity::class.java)
        assertEquals("M20230003", bind.findViewById<android.widget.TextView>(R.id.text_merchantno).text.toString())
        bind.findViewById<View>(R.id.btn_change).performClick()
        assertEquals("终端序列号不能为空", lastToast())
        bind.findViewById<EditText>(R.id.etqpos).setText("SN10000003")
        pause()
        bind.findViewById<View>(R.id.btn_change).performClick()
        idle()
        assertEquals("终端绑定成功", lastToast())
        follow(bind, MainActivity::class.java)
    }
}
