/*
 * Exercises the terminal query screen for the signed-in partner's seven terminals. It unbinds one
 * terminal, filters by merchant name through the keyboard's search action, and confirms the month
 * picker. Rows are clicked through their view holders, so the list is measured and laid out by
 * hand first.
 */
package com.elrazo.partner.presentation.screen.queryterminal

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

/** P20: look up my terminals (all, or a merchant's by its name) and unbind one. */
class QueryTerminalTest : PresentationTest() {

    @Test
    fun thePartnerListsTerminalsAndUnbindsOne() {
        signIn()
        val query = launch(QueryTerminalActivity::class.java)
        // The date icon sits inside the title bar.
        assertSame(query.findViewById(R.id.cl_title_layout), query.findViewById<View>(R.id.img_date).parent)
        val list = query.findViewById<RecyclerView>(R.id.rv_query_terminal)
        val adapter = list.adapter as TerminalAdapter
        // The unfiltered list holds all seven terminals.
        assertEquals(7, adapter.data.size)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val sn = adapter.data[0].devSn
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text_unbind).performClick()
        tapDialogButton("确定")
        assertEquals(sn + "解绑成功", lastToast())
        // The unbound terminal stays in the list with its merchant id cleared. orEmpty makes null
        // and an empty id compare alike.
        assertEquals("", adapter.data.first { it.devSn == sn }.mchtId.orEmpty())
        val name = query.findViewById<EditText>(R.id.et_merName)
        name.setText("咖啡")
        // The search is fired by the IME search action, not a button. The name fragment leaves a
        // single terminal, SN10000002.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf("SN10000002"), adapter.data.map { it.devSn })
    }

    @Test
    fun thePartnerQueriesTheTerminalsOfTheOfferedMonths() {
        signIn()
        val query = launch(QueryTerminalActivity::class.java)
        pause()
        query.findViewById<View>(R.id.img_date).performClick()
        idle()
        val picker = lastDialog()!!
        picker.findViewById<View>(R.id.text_quary).performClick() // 2018-01 to this month, as offered
        idle()
        // Confirming the picker closes it.
        assertFalse(picker.isShowing)
    }
}
