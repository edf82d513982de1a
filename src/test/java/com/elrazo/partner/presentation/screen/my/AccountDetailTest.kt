package com.elrazo.partner.presentation.screen.my

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.data.response.MergeAccountDetResponse
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

/** P13: my account's transaction details. */
class AccountDetailTest : PresentationTest() {

    @Test
    fun thePartnerSeesTheAccountTransactions() {
        signIn()
        // this screen asks before it builds its list: the answer must come through the main looper, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val detail = launch(AccountDetailActivity::class.java)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_nodata).visibility)
        @Suppress("UNCHECKED_CAST")
        val rows = (detail.findViewById<RecyclerView>(R.id.lv_account_detail).adapter as BaseQuickAdapter<MergeAccountDetResponse.MergeAccTxnInfo, *>).data
        // the incomes and the withdrawals, newest first
        assertEquals(listOf("交易分润", "办卡奖励", "交易分润", "提现", "提现", "激活奖励"), rows.map { it.txnType })
        assertEquals(listOf("+", "36"), listOf(rows[0].addnDdtn, rows[0].txnAmt))
    }
}
