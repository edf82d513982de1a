/*
 * Exercises the aggregate-payment hub and the service screens it leads to, each launched directly
 * with a business code from bus() or reached by following a tap. Lists are laid out with the local
 * laidOut before their children are read by index, because a RecyclerView creates no child views
 * until it is measured. Some tests route main-thread Rx replies through the main looper so answers
 * arrive after set-up, and then advance the looper explicitly. The last two tests restart the
 * server and point APIHOST at it, so the signed-in session is unknown there.
 */
package com.elrazo.partner.view.payment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse.HomePageMenuInfo
import com.elrazo.partner.view.payment.activity.aggregate.AggregateActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.MobilePosActivity
import com.elrazo.partner.view.payment.activity.aggregate.pos.result.MobilePosResultActivity
import com.elrazo.partner.view.payment.activity.card.bag.CardBagActivity
import com.elrazo.partner.view.payment.activity.card.add.AddCardBagActivity
import com.elrazo.partner.view.payment.activity.card.bag.bagSort.CardBagSortActivity
import com.elrazo.partner.view.payment.activity.card.bag.bagSort.helper.MyItemTouchCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import per.goweii.actionbarex.common.ActionBarCommon
import com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode.ModifyPasswordVerifyCodeActivity
import android.widget.TextView
import com.androidkun.xtablayout.XTabLayout
import com.elrazo.partner.view.payment.activity.collect.CollectActivity
import com.elrazo.partner.view.payment.activity.collect.record.CollectRecordActivity
import com.elrazo.partner.view.payment.activity.collect.set.CollectSetAmountActivity
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.rows
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.view.payment.activity.face.FacePayActivity
import com.elrazo.partner.view.payment.activity.alipay.AliPayActivity
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.payment.activity.fast.FastPayActivity
import com.elrazo.partner.view.payment.activity.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** B22–B30: the aggregate-payment hub and its services. Payment apps and devices answer unpaid / none. */
class PaymentTest : JobTest() {

    /**
     * Fixed 480 by 1600 bounds give a RecyclerView room to bind its first rows, which getChildAt
     * then reaches; rows past that height are not created.
     */
    private fun <V : View> V.laidOut(): V = apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
    }

    /**
     * Each service screen in this class is launched with its business code under "BUS_CODE".
     */
    private fun bus(code: String) = Bundle().apply { putString("BUS_CODE", code) }

    /**
     * Opens the hub as a home menu item would, with the item serialised in the extras and an auth
     * status of "1", the state the card-bag test treats as a verified partner.
     */
    private fun hub() = launch(AggregateActivity::class.java, Bundle().apply {
        putSerializable("HOME_APP_MENU_INFO_ITEM", HomePageMenuInfo("M02", "", "0", "8006", "0", "0", "聚合支付", "2", "", "", 0))
        putString("MERCHANT_AUTH_STATUS", "1")
    })

    @Test
    fun theHubOpensTheCardBagForAVerifiedPartner() {
        logIn()
        val hub = hub()
        // Child 3 is the fourth shortcut of the laid-out top row.
        hub.findViewById<RecyclerView>(R.id.mTopRV)!!.laidOut().getChildAt(3).performClick()
        follow(hub, CardBagActivity::class.java)
    }

    @Test
    fun theHubShowsThePaidOrdersOfThePartnerAndItsTeamForTheChosenPeriod() {
        logIn()
        val hub = hub()
        // the rows under the hub's menus: all of the list laid out
        hub.findViewById<View>(R.id.mRV)!!.apply {
            // findViewById on the activity only finds rows the list has created, hence the tall
            // bounds.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 20000)
        }
        fun shown(id: Int) = hub.findViewById<TextView>(id)!!.text.toString()
        // Read for the tab selected when the hub opens; selecting tab 1 below reloads the
        // partner's own total for that period.
        assertEquals(listOf("500.00", "260.00", "260.00"), listOf(shown(R.id.mSelfOrderText), shown(R.id.mSonOrderText), shown(R.id.mTeamOrderText)))
        hub.findViewById<XTabLayout>(R.id.mTabLayout)!!.getTabAt(1)!!.select() // 今日
        assertEquals("0.00", shown(R.id.mSelfOrderText))
    }

    @Test
    fun theHubOpensTheServicesOfOpenChannelsOnly() {
        logIn()
        // answers arrive after the hub's set-up, as on a device (its set-up empties the sections)
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        // The handler set above stays in effect for the rest of this test, so each reply waits on
        // the main looper until it is idled.
        val hub = hub()
        val menu = hub.findViewById<RecyclerView>(R.id.mRV)!!.laidOut().findViewById<RecyclerView>(R.id.mMultiItem1RV)
        assertEquals(5 + 1, menu.adapter!!.itemCount) // 快捷, 刷脸付, 手机POS, 小额, 支付宝 and 商户开通
        val top = hub.findViewById<RecyclerView>(R.id.mTopRV)!!.laidOut()
        top.getChildAt(1).performClick() // 收款码: its channel is closed
        assertEquals("该业务暂未开通", lastToast())
        Thread.sleep(1100) // the shortcuts drop a second tap within a second
        top.getChildAt(0).performClick() // 付款码: open, so on to the verified partner's pay password
        follow(hub, ModifyPasswordVerifyCodeActivity::class.java)
    }

    @Test
    fun mobilePosCollectionEndsAsFailedWithoutACardReader() {
        logIn()
        val pos = launch(MobilePosActivity::class.java, bus("80060050"))
        pos.findViewById<EditText>(R.id.mAmount)!!.setText("88.00")
        pos.findViewById<View>(R.id.mConfirm)!!.performClick()
        // Five seconds of main-looper time let the collection's delayed steps run; with no card
        // reader the flow ends on the result screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        val result = follow(pos, MobilePosResultActivity::class.java)
        // The result screen reads its status from the "extra_key" bundle; "1" is the value this
        // test names failed.
        assertEquals("1", result.intent.getBundleExtra("extra_key")!!.getString("MOBILE_POS_TRADE_STATUS"))
    }

    @Test
    fun facePayOrdersThenTheFaceScanIsCancelled() {
        logIn()
        val pay = launch(FacePayActivity::class.java, bus("80060030"))
        pay.findViewById<EditText>(R.id.mAmount)!!.setText("100")
        pay.findViewById<View>(R.id.mConfirm)!!.performClick()
        idle()
        // Confirming the latest dialog goes on to the face scan; the scan answers with a cancel,
        // reported in the toast below.
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertEquals("刷脸失败cancel", lastToast())
        // Null here means the cancelled scan opened no further screen.
        assertEquals(null, shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun quickPayOpensTheBanksPayPage() {
        logIn()
        val pay = launch(FastPayActivity::class.java, bus("80060010"))
        // quick pay takes the first credit card (card type "1")
        assertEquals("招商银行 (5678)", pay.findViewById<TextView>(R.id.mChoiceCard)!!.text.toString())
        pay.findViewById<EditText>(R.id.mAmount)!!.setText("50")
        pay.findViewById<View>(R.id.mConfirm)!!.performClick()
        idle()
        val web = shadowOf(pay).nextStartedActivity
        // Only the end of "web_url" is checked, so the test holds whatever host the server was
        // started on.
        assertTrue(web!!.getBundleExtra("extra_key")!!.getString("web_url")!!.endsWith("files/pay.html"))
    }

    @Test
    fun theCardBagListsTheBoundCards() {
        logIn()
        val bag = launch(CardBagActivity::class.java)
        // Child 2 is the first card row here, as the sort test below relies on; the children ahead
        // of it are not cards.
        val row = bag.findViewById<RecyclerView>(R.id.mRV)!!.laidOut().getChildAt(2)
        assertEquals("**** 5678", row.findViewById<TextView>(R.id.mCardNum).text.toString())
    }

    @Test
    fun theCardBagKeepsTheOrderTheCardsAreSortedIn() {
        logIn()
        val bag = launch(CardBagActivity::class.java)
        bag.findViewById<ActionBarCommon>(R.id.mABC)!!.rightTextView.performClick()
        val sort = follow(bag, CardBagSortActivity::class.java)
        val list = sort.findViewById<RecyclerView>(R.id.mRV)!!.laidOut()
        // the long press drags the second card above the first
        MyItemTouchCallback(list.adapter as BaseQuickAdapter<*, *>)
            .onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        // The right action-bar text submits the new order; idle lets the save finish.
        sort.findViewById<ActionBarCommon>(R.id.mABC)!!.rightTextView.performClick()
        idle()
        // A newly launched card bag loads its list afresh, so the second card now appearing first
        // shows the order was kept.
        val first = launch(CardBagActivity::class.java).findViewById<RecyclerView>(R.id.mRV)!!.laidOut().getChildAt(2)
        assertEquals("**** 0987", first.findViewById<TextView>(R.id.mCardNum).text.toString())
    }

    @Test
    fun theSettlementCardCannotBeUnbound() {
        logIn()
        val bag = launch(CardBagActivity::class.java)
        bag.findViewById<RecyclerView>(R.id.mRV)!!.laidOut().getChildAt(2).findViewById<View>(R.id.mUnbind).performClick()
        idle()
        // The unbind tap on the settlement card adds no fragment, so no confirm dialog fragment is
        // shown.
        assertTrue(bag.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun addingACardWithoutACardNumberIsRefused() {
        logIn()
        val add = launch(AddCardBagActivity::class.java)
        add.findViewById<View>(R.id.mConfirm)!!.performClick()
        assertEquals("请输入银行卡号", lastToast())
    }

    @Test
    fun theCollectionScreenShowsAQrCode() {
        logIn()
        val collect = launch(CollectActivity::class.java, bus("80060040"))
        // A hidden failure prompt together with a drawable on the image view means a code was
        // produced.
        assertEquals(View.GONE, collect.findViewById<View>(R.id.mFailurePrompt)!!.visibility)
        assertNotNull(collect.findViewById<ImageView>(R.id.mIV)!!.drawable)
    }

    @Test
    fun aCodeWithAnAmountIsRecordedAsACollectionUnderWay() {
        val collect = collectingSixtySix()
        tap(collect.findViewById(R.id.mCollectRecord))
        val row = follow(collect, CollectRecordActivity::class.java).findViewById<IRecyclerView>(R.id.mRV).rows().first()
        // The newest record is the 66-yuan code, still processing; its time is checked only for
        // being non-empty.
        assertEquals(listOf("处理中", "66.00元"), listOf(R.id.mCollectName, R.id.mCollectNum).map { row.findViewById<TextView>(it).text.toString() })
        assertTrue(row.findViewById<TextView>(R.id.mCollectTime).text.isNotEmpty())
    }

    @Test
    fun aClearedAmountIsLeftOutOfTheNextCode() {
        val collect = collectingSixtySix()
        tap(collect.findViewById(R.id.mSetting)) // 清除金额
        tap(collect.findViewById(R.id.mUnionCollect)) // a new code
        tap(collect.findViewById(R.id.mCollectRecord))
        val row = follow(collect, CollectRecordActivity::class.java).findViewById<IRecyclerView>(R.id.mRV).rows().first()
        // With the amount cleared, the newest record carries 0.00 instead of the 66.00 set before.
        assertEquals("0.00元", row.findViewById<TextView>(R.id.mCollectNum).text.toString())
    }

    /** Logs in and opens the collection code screen with 66 yuan set on it. */
    private fun collectingSixtySix(): CollectActivity {
        logIn()
        val collect = launch(CollectActivity::class.java, bus("80060040"))
        // The settings control opens the amount screen while no amount is set; once one is set,
        // the same tap clears it, as the next test uses.
        tap(collect.findViewById(R.id.mSetting))
        val set = follow(collect, CollectSetAmountActivity::class.java)
        set.findViewById<EditText>(R.id.mAmount).setText("66")
        tap(set.findViewById(R.id.mConfirm))
        return collect
    }

    @Test
    fun thePaymentCodeIsRenewedAfterTheScreenWasOnlyCovered() {
        logIn()
        // Built by hand instead of through launch so the controller stays at hand to pause and
        // resume; the extras go under "extra_key", the key the other screens read their bundles
        // from.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaymentActivity::class.java).putExtra("extra_key", bus("80060020"))
        val screen = org.robolectric.Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        idle()
        // Reads the bitmap behind the code image afresh on each call, so two reads can be compared
        // by identity.
        fun code() = (screen.get().findViewById<ImageView>(R.id.mIV)!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        val first = code()
        screen.pause().resume() // a window over it (the permission prompt), the screen not stopped
        // Sixty-one seconds of looper time give any timed renewal posted after resume the chance
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        // Identity, not pixels, is compared: any new bitmap object counts as a renewed code.
        assertTrue(first !== code())
    }

    @Test
    fun thePaymentCodeShowsForTheFirstCard() {
        logIn()
        val payment = launch(PaymentActivity::class.java, bus("80060020"))
        assertEquals("招商银行 (5678)", payment.findViewById<TextView>(R.id.mAlreadySelectedChard)!!.text.toString())
        assertEquals(View.GONE, payment.findViewById<View>(R.id.mFailurePrompt)!!.visibility)
    }

    @Test
    fun anotherBoundCardIsChosenForThePaymentCode() {
        logIn()
        val payment = launch(PaymentActivity::class.java, bus("80060020"))
        payment.findViewById<View>(R.id.mSelectCard)!!.performClick()
        idle()
        // Child 3 of the dialog's laid-out list is another bound card; picking it should change
        // the label, not add a card.
        lastDialog()!!.findViewById<RecyclerView>(R.id.mRV).laidOut().getChildAt(3).performClick()
        idle()
        assertEquals("中国工商银行 (0987)", payment.findViewById<TextView>(R.id.mAlreadySelectedChard)!!.text.toString())
        // the choice is answered as a selection, not refused as a card to add
        assertTrue(listOf("该卡已绑定", "银行卡不存在").none { ShadowToast.showedToast(it) })
    }
    @Test
    fun anAliPayQuickPaymentStopsWhenAlipayDoesNotAuthorise() {
        logIn()
        val pay = launch(AliPayActivity::class.java, bus("80060070"))
        Thread.sleep(1000) // Alipay's auth runs on its own thread
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(null, shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun mobilePosRefusesABlankAmount() {
        logIn()
        val pos = launch(MobilePosActivity::class.java, bus("80060050"))
        pos.findViewById<View>(R.id.mConfirm)!!.performClick()
        assertEquals("请输入金额！", lastToast())
    }

    @Test
    fun anExpiredSessionAsksToLogInAgain() {
        logIn()
        StubServer.stop()
        SPUtils.putString("APIHOST", StubServer.start()) // a restarted server knows no session
        launch(CardBagActivity::class.java)
        // lastDialog is read right after launch, so the prompt must be up once the card bag's
        // first load is answered.
        assertEquals("退出提示", lastDialog()!!.findViewById<TextView>(R.id.mTitle).text.toString())
    }

    @Test
    fun backDoesNotCloseTheLogInAgainPrompt() {
        logIn()
        StubServer.stop()
        SPUtils.putString("APIHOST", StubServer.start())
        launch(CardBagActivity::class.java)
        val prompt = lastDialog()!!
        // The dialog's own onBackPressed is called, so this checks the prompt's back handling, not
        // the activity's.
        prompt.onBackPressed()
        assertTrue(prompt.isShowing)
    }
}
