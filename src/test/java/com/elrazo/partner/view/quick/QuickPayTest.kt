package com.elrazo.partner.view.quick

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.mine.activity.bind.changeCard.ChangeCardActivity
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.quick.activity.card.add.QuickAddCardActivity
import com.elrazo.partner.view.quick.activity.collect.QuickPayActivity
import com.elrazo.partner.view.quick.activity.open.OpenQuickActivity
import com.elrazo.partner.view.quick.fragment.bag.CardBagFragment
import com.elrazo.partner.view.quick.fragment.records.TradeRecordsFragment
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.shows
import com.elrazo.partner.view.payment.activity.card.bag.CardBagActivity
import com.aspsine.irecyclerview.IRecyclerView
import androidx.fragment.app.FragmentTabHost
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** B35–B37: the quick (face) collection app. The face scanner is a stand-in that cancels. */
class QuickPayTest : JobTest() {

    private fun <V : View> V.laidOut(): V = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
    }

    @Test
    fun aQuickCollectionWithAChosenCardStopsAtTheCancelledFaceScan() {
        logIn()
        val app = collectWith("招商银行")
        assertEquals("招商银行  5678", app.findViewById<TextView>(R.id.mCardTV)!!.text.toString())
        // the card's rate (a fraction) times the amount, plus its fixed fee
        assertEquals("3.20 元", app.findViewById<TextView>(R.id.mFeeTV)!!.text.toString())
        assertEquals("196.80 元", app.findViewById<TextView>(R.id.mSjdzTV)!!.text.toString())
        Thread.sleep(1100) // the screen drops a second tap within 1 s
        app.findViewById<View>(R.id.mSlNext)!!.performClick()
        idle()
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertEquals("刷脸失败cancel", lastToast())
        // nothing was paid: the new order waits in the trade records
        app.findViewById<FragmentTabHost>(R.id.mQuickMft)!!.currentTab = 1
        idle()
        app.findViewById<View>(android.R.id.content)!!.laidOut()
        idle()
        val mine = app.supportFragmentManager.findFragmentByTag("我的")!!
        mine.requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select() // 交易记录
        idle()
        val records = mine.childFragmentManager.fragments.first { it is TradeRecordsFragment }
        val newest = records.requireView().findViewById<IRecyclerView>(R.id.mRV).rows().first()
        assertEquals("200.00", newest.findViewById<TextView>(R.id.mAmount).text.toString())
        assertEquals("处理中", newest.findViewById<TextView>(R.id.mTVStatus).text.toString())
    }

    @Test
    fun aQuickCollectionWithoutAnAmountIsRefused() {
        logIn()
        val app = collectWith("招商银行")
        app.findViewById<EditText>(R.id.mAmount)!!.setText("")
        idle()
        Thread.sleep(1100) // the screen drops a second tap within 1 s
        app.findViewById<View>(R.id.mSlNext)!!.performClick()
        idle()
        assertEquals("请输入金额", lastToast())
    }

    @Test
    fun openingQuickPayStartsWithIdentityVerification() {
        logIn()
        val open = launch(OpenQuickActivity::class.java)
        open.findViewById<View>(R.id.mSlOpen)!!.performClick()
        follow(open, IDVerifyActivity::class.java)
    }

    @Test
    fun aCreditCardIsBoundWithTheSmsCode() {
        logIn()
        for (number in listOf("4367421234567890", "6217001234567891")) { // a credit card, then a debit card of the same bank
            val add = launch(QuickAddCardActivity::class.java)
            add.findViewById<EditText>(R.id.mCard)!!.setText(number)
            add.findViewById<EditText>(R.id.mPhone)!!.setText("13912345678")
            add.findViewById<View>(R.id.mSend)!!.performClick()
            idle()
            add.findViewById<EditText>(R.id.mCode)!!.setText(StubServer.smsCode("13912345678"))
            Thread.sleep(1100) // the screen drops a second tap within 1 s
            add.findViewById<View>(R.id.mSlNext)!!.performClick()
            idle()
            assertEquals("绑卡成功", lastDialog()!!.findViewById<TextView>(R.id.mTitle).text.toString())
        }
        // the bank knows a credit card by its number: the card bag shows it so
        val bag = launch(CardBagActivity::class.java).findViewById<RecyclerView>(R.id.mRV).laidOut()
        assertEquals("信用卡", bag.row("**** 7890").findViewById<TextView>(R.id.mCardType).text.toString())
        // and so does the quick app's card bag (我的 → 我的卡包), beside the seeded debit card
        val app = launch(QuickPayActivity::class.java)
        app.findViewById<FragmentTabHost>(R.id.mQuickMft)!!.currentTab = 1
        idle()
        val mine = app.supportFragmentManager.findFragmentByTag("我的")!!
        val cards = mine.childFragmentManager.fragments.first { it is CardBagFragment }.requireView().findViewById<IRecyclerView>(R.id.mRV)
        fun kind(card: String) = cards.rows().first { shows(it, card) }.findViewById<TextView>(R.id.mTVType).text.toString()
        assertEquals(listOf("信用卡", "储蓄卡", "储蓄卡"), listOf("4367********7890", "6217********7891", "6222********0987").map(::kind))
        // in the card bag the new debit card can be made the settlement card: both photo boxes of the change show
        bag.row("**** 7891").findViewById<View>(R.id.mSetSettlementCard).performClick()
        val change = follow(bag.context as Activity, ChangeCardActivity::class.java)
        assertTrue(listOf(R.id.mFrontOfBankCardLayout, R.id.mReverseBankCardLayout).all { change.findViewById<View>(it).width > 0 })
        // quick collection with the new credit card charges the partner's rates: 0.60% of 200 plus 2.00
        assertEquals("3.20 元", collectWith("中国建设银行").findViewById<TextView>(R.id.mFeeTV)!!.text.toString())
    }

    @Test
    fun bindingWithoutTheSmsCodeIsRefused() {
        logIn()
        val add = launch(QuickAddCardActivity::class.java)
        add.findViewById<EditText>(R.id.mCard)!!.setText("6222021234567890")
        add.findViewById<EditText>(R.id.mPhone)!!.setText("13912345678")
        add.findViewById<View>(R.id.mSlNext)!!.performClick()
        assertEquals("请输入短信验证码", lastToast())
    }
    @Test
    fun aWrongSmsCodeEndsInTheBindFailedDialog() {
        logIn()
        val add = launch(QuickAddCardActivity::class.java)
        add.findViewById<EditText>(R.id.mCard)!!.setText("6222021234567890")
        add.findViewById<EditText>(R.id.mPhone)!!.setText("13912345678")
        add.findViewById<EditText>(R.id.mCode)!!.setText("000000")
        add.findViewById<View>(R.id.mSlNext)!!.performClick()
        idle()
        assertEquals("绑卡失败", lastDialog()!!.findViewById<TextView>(R.id.mTitle).text.toString())
    }

    /** Quick collection (快捷收款) of 200 with the card of this bank, picked in its card chooser. */
    private fun collectWith(bank: String): QuickPayActivity {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        val app = launch(QuickPayActivity::class.java)
        app.findViewById<View>(R.id.mChoiceCard)!!.performClick()
        idle()
        lastDialog()!!.findViewById<RecyclerView>(R.id.mRV).laidOut().row(bank).performClick()
        idle()
        app.findViewById<EditText>(R.id.mAmount)!!.setText("200")
        idle()
        return app
    }
}
