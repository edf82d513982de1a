/*
 * Most tests start with search(), which signs in and opens the merchant search in "merchant" or
 * "terminal" mode. Rows are driven by building them from the list adapter and clicking their
 * views, and follow() checks each screen a tap opens. The tests cover keyword search and detail,
 * binding a terminal, the first bind step, and changing a merchant's base info or settlement card.
 * After a change, a new search must show it.
 */
package com.elrazo.partner.presentation.screen.merchant

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.data.response.SearchMerInfoBean
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantBaseInfoActivity
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantInfoActivity
import com.elrazo.partner.presentation.screen.merchant.changemerchantinfo.ChangeMerchantSetlInfoActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * P19 search merchants, view one (its business scope, the name of its MCC code; its terminals, also after a rename) and
 * change its info or settlement account; P18 bind a terminal to a merchant found there.
 */
class MerchantTest : PresentationTest() {

    private fun search(source: String): MerchantSearchActivity {
        signIn()
        // The mode goes in a plain "source" extra, not the "extra_key" bundle of launch().
        val intent = Intent(RuntimeEnvironment.getApplication(), MerchantSearchActivity::class.java).putExtra("source", source)
        return Robolectric.buildActivity(MerchantSearchActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Taps a view of a row of the merchant list, as bound by its adapter. */
    private fun tapInRow(screen: Activity, position: Int, id: Int) {
        val list = screen.findViewById<ListView>(R.id.lv_merchant)
        // A row built from the adapter carries the click listeners that the adapter binds, so no
        // layout pass is needed.
        list.adapter.getView(position, null, list).findViewById<View>(id).performClick()
    }

    /** The merchants the search lists now. */
    private fun found(screen: Activity): List<SearchMerInfoBean> {
        val adapter = screen.findViewById<ListView>(R.id.lv_merchant).adapter
        // Items are the adapter's SearchMerInfoBean objects, so tests can match on mchtId or name.
        return (0 until adapter.count).map { adapter.getItem(it) as SearchMerInfoBean }
    }

    private fun searchFor(screen: Activity, keyword: String) {
        screen.findViewById<EditText>(R.id.et_search).setText(keyword)
        pause()
        screen.findViewById<View>(R.id.btn_search).performClick()
        idle()
    }

    /** Opens the change screen of merchant mchtId from the search. */
    private fun change(search: Activity, mchtId: String): ChangeMerchantInfoActivity {
        // The merchant must be listed, since indexOfFirst gives -1 otherwise.
        tapInRow(search, found(search).indexOfFirst { it.mchtId == mchtId }, R.id.tv_update)
        // pause() lets the change screen's first tap count.
        return follow(search, ChangeMerchantInfoActivity::class.java).also { pause() }
    }

    @Test
    fun thePartnerSearchesAMerchantAndSeesItsTerminals() {
        val search = search("merchant")
        // With no keyword, merchant mode lists all four merchants.
        assertEquals(4, search.findViewById<ListView>(R.id.lv_merchant).adapter.count)
        search.findViewById<EditText>(R.id.et_search).setText("咖啡")
        search.findViewById<View>(R.id.btn_search).performClick()
        idle()
        // The keyword "coffee" leaves one merchant.
        assertEquals(1, search.findViewById<ListView>(R.id.lv_merchant).adapter.count)
        tapInRow(search, 0, R.id.tv_detail)
        val detail = follow(search, MerchantDetailActivity::class.java)
        // The detail shows the name belonging to the merchant's MCC code, "fast food".
        assertEquals("经营范围:  快餐", detail.findViewById<TextView>(R.id.tv_business_scope).text.toString())
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rv_terminal_info).adapter!!.itemCount)
    }

    @Test
    fun thePartnerBindsATerminalToAMerchant() {
        val search = search("terminal")
        // Rows in terminal mode carry a bind action; M20230003's row opens the bind screen.
        tapInRow(search, found(search).indexOfFirst { it.mchtId == "M20230003" }, R.id.item_search_tobind)
        val bind = follow(search, BindTerminalActivity::class.java)
        assertEquals("M20230003", bind.findViewById<TextView>(R.id.text_merchantno).text.toString())
        bind.findViewById<View>(R.id.btn_change).performClick()
        // An empty serial number is refused with "terminal serial number cannot be empty".
        assertEquals("终端序列号不能为空", lastToast())
        bind.findViewById<EditText>(R.id.etqpos).setText("SN10000003")
        pause()
        bind.findViewById<View>(R.id.btn_change).performClick()
        idle()
        // Once a serial is given, the bind succeeds and returns to the main screen.
        assertEquals("终端绑定成功", lastToast())
        follow(bind, MainActivity::class.java)
    }

    @Test
    fun theFirstBindStepHandsTheMerchantNumberToTheBindScreen() {
        signIn()
        // The first bind step is launched directly; its merchant number must reach the bind
        // screen.
        val first = launch(BindTerminalFirstActivity::class.java)
        first.findViewById<EditText>(R.id.et_merNo).setText("M20230003")
        first.findViewById<EditText>(R.id.et_terNo).setText("10000003")
        pause()
        first.findViewById<View>(R.id.btn_nextstop).performClick()
        val bind = follow(first, BindTerminalActivity::class.java)
        assertEquals("M20230003", bind.findViewById<TextView>(R.id.text_merchantno).text.toString())
    }

    @Test
    fun thePartnerChangesAMerchantsNameAndPhoneAndFindsItByThePhone() {
        val search = search("merchant")
        val change = change(search, "M20230002")
        change.findViewById<View>(R.id.tv_baseinfo).performClick()
        val form = follow(change, ChangeMerchantBaseInfoActivity::class.java)
        // The form comes filled with the merchant's current phone.
        assertEquals("13811110002", form.findViewById<EditText>(R.id.et_phone).text.toString())
        form.findViewById<EditText>(R.id.et_merchant_name).setText("静安咖啡馆南京西路店")
        form.findViewById<EditText>(R.id.et_phone).setText("13855556666")
        form.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("商户信息变更成功", lastToast())
        searchFor(search, "13855556666")
        // Searching by the new phone finds the merchant under its new name, so both fields were
        // saved.
        assertEquals(listOf("静安咖啡馆南京西路店"), found(search).map { it.mchtName })
        tapInRow(search, 0, R.id.tv_detail)
        // The renamed merchant keeps its one terminal.
        assertEquals(1, follow(search, MerchantDetailActivity::class.java).findViewById<RecyclerView>(R.id.rv_terminal_info).adapter!!.itemCount)
    }

    @Test
    fun thePartnerChangesAMerchantsSettlementCard() {
        val search = search("merchant")
        val change = change(search, "M20230002")
        change.findViewById<View>(R.id.tv_setlinfo).performClick()
        val form = follow(change, ChangeMerchantSetlInfoActivity::class.java)
        // The settlement form comes filled with the current region and card number.
        assertEquals("上海市-上海市-静安区", form.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("6217001000222333444", form.findViewById<EditText>(R.id.et_bankcardno).text.toString())
        form.findViewById<EditText>(R.id.et_bankcardno).setText("6217001000999888777")
        pause()
        form.findViewById<View>(R.id.btn_change).performClick()
        idle()
        assertEquals("商户结算信息变更成功", lastToast())
        // After the change the form returns to the main screen, and the search, still open, is
        // queried again.
        follow(form, MainActivity::class.java)
        searchFor(search, "静安")
        // single() also asserts that "静安" matches exactly one merchant.
        assertEquals("6217001000999888777", found(search).single().setlAccountNo)
    }
}
