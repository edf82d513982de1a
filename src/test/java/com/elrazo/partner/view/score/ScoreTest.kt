/*
 * Walks the points mall against StubServer. A product is picked from the mall list, ordered, paid
 * at the cashier desk and confirmed with an SMS code, and then the balance and the exchange
 * records are read back. The rules screen is opened from the action bar to check that moving
 * between its pages leaves no new dialog showing. My points must list its records. Lists are read
 * through the BaseQuickAdapter's data rather than views. laidOut gives a view a fixed 480×1600
 * size so a RecyclerView creates the children that getChildAt needs.
 */
package com.elrazo.partner.view.score

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.score.activity.detail.ProductsDetailActivity
import com.elrazo.partner.view.score.activity.cashier.CashierDeskActivity
import com.elrazo.partner.view.score.activity.mineScore.MineScoreActivity
import com.elrazo.partner.view.score.activity.order.ScoreOrderActivity
import com.elrazo.partner.view.score.activity.score.ScoreActivity
import org.junit.Assert.assertEquals
import com.elrazo.partner.view.sms.activity.SmsCodeActivity
import com.elrazo.partner.view.score.activity.result.ExchangeResultActivity
import com.elrazo.partner.view.score.activity.record.ExchangeRecordActivity
import com.elrazo.partner.model.data.business.ProductOrderListResponse
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.mine.tap
import android.widget.EditText
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.view.score.activity.rule.RuleActivity
import per.goweii.actionbarex.common.ActionBarCommon
import org.junit.Assert.assertTrue

/** B43–B44: the points mall, my points. */
class ScoreTest : JobTest() {

    /**
     * The list is read with !!, so a missing list fails the test. The result is the adapter's
     * models, not row views.
     */
    private fun rows(rv: IRecyclerView?): List<Any?> = (rv!!.iAdapter as BaseQuickAdapter<*, *>).data

    private fun <V : View> V.laidOut(): V = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
    }

    @Test
    fun aProductIsRedeemedFromThePointsMall() {
        logIn()
        val mall = launch(ScoreActivity::class.java)
        // Child 2 of the laid-out mall list is the product whose name the exchange record must
        // show at the end.
        mall.findViewById<RecyclerView>(R.id.mRV)!!.laidOut().getChildAt(2).performClick()
        val detail = follow(mall, ProductsDetailActivity::class.java)
        detail.findViewById<View>(R.id.mConfirm)!!.performClick()
        val order = follow(detail, ScoreOrderActivity::class.java)
        order.findViewById<View>(R.id.mConfirm)!!.performClick()
        idle()
        val desk = follow(order, CashierDeskActivity::class.java)
        desk.findViewById<View>(R.id.mConfirm)!!.performClick()
        idle()
        // points are taken only after the SMS code is confirmed
        val sms = follow(desk, SmsCodeActivity::class.java)
        // The SMS screen receives the amount to pay in the extra bundle. After confirming, the
        // mall's balance must read 2400.00.
        assertEquals("800.00", sms.intent.getBundleExtra("extra_key")!!.getString("Teller_OR_Order_AMOUNT"))
        // This tap is the helper from the mine package, not a member of this class.
        tap(sms.findViewById(R.id.mSend)) // 获取验证码
        // StubServer returns the code it issued for the phone number used by the send request.
        sms.findViewById<EditText>(R.id.mVCI).setText(StubServer.smsCode("13912345678"))
        tap(sms.findViewById(R.id.mConfirm))
        follow(sms, ExchangeResultActivity::class.java)
        // A newly launched mall reads the balance from the server again.
        assertEquals("2400.00", launch(ScoreActivity::class.java).findViewById<TextView>(R.id.mScore).text.toString())
        // Exactly one exchange record must exist, so single fails if the redemption was recorded
        // twice or not at all.
        val redeemed = rows(launch(ExchangeRecordActivity::class.java).findViewById(R.id.mRV))
        assertEquals("定制保温杯", (redeemed.single() as ProductOrderListResponse.ProductOrderItemInfo).shopOrderDetailList[0].productName)
    }

    @Test
    fun thePointsRulesAreNotCoveredByALoadingDialog() {
        logIn()
        val mall = launch(ScoreActivity::class.java)
        // The dialogs already shown are copied first, so only dialogs opened after this point are
        // checked.
        val earlier = ShadowDialog.getShownDialogs().toList()
        mall.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        val rules = follow(mall, RuleActivity::class.java)
        // The idle after moving to page index 1 lets any loading that the page starts run before
        // the check.
        rules.findViewById<ViewPager>(R.id.mVP).currentItem = 1 // 如何使用
        idle()
        // the loading dialog cannot be closed by the user
        assertTrue((ShadowDialog.getShownDialogs() - earlier).none { it.isShowing })
    }

    @Test
    fun myPointsListTheRecords() {
        logIn()
        val mine = launch(MineScoreActivity::class.java)
        // My points must show exactly two records from the server.
        assertEquals(2, rows(mine.findViewById(R.id.mRV)).size)
    }
}
