/*
 * Covers the goods purchase screen and what hangs off it: the goods list and detail, adding to the
 * cart and checking out, the pending-order tab with its countdown and agreement dialog, the
 * cashier desk, and a membership upgrade. mall() opens the purchase screen after login.
 * pendingOrders moves its pager to the third page before shownFragment finds the order fragment.
 * The cart tests build on cartRowOfG1001. Two screens use answersAfterSetUp, so server answers
 * arrive through the main looper after set-up. The membership test waits in real time, up to 50
 * rounds of 100 ms, for a dialog.
 */
package com.elrazo.partner.view.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.iwgang.countdownview.CountdownView
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.home.activity.header.hysj.HysjActivity
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.activity.header.spxq.SpxqActivity
import com.elrazo.partner.view.home.activity.tellerConsole.TellerConsoleActivity
import com.elrazo.partner.view.home.fragment.header.hysj.BannerFragment
import com.elrazo.partner.view.home.fragment.header.spcg.goods.GoodsFragment
import com.elrazo.partner.view.home.fragment.header.spcg.order.OrderFragment
import com.elrazo.partner.view.home.fragment.header.spcg.shopping.ShoppingFragment
import com.elrazo.partner.view.order.activity.order.OrderActivity
import com.stx.xhb.xbanner.XBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A37–A41: purchasing goods, the cart, pending orders, the cashier desk and membership. */
class MallAndMembershipTest : HomeJobTest() {

    private fun mall(): SpcgActivity {
        logIn()
        return launch(SpcgActivity::class.java, Bundle().apply { putString("HOME_TITLE", "商品采购") })
    }

    private fun pendingOrders(mall: SpcgActivity): RecyclerView {
        // The pager is moved first so shownFragment finds the order fragment among those attached.
        mall.findViewById<ViewPager>(R.id.mVP).currentItem = 2
        return shownFragment<OrderFragment>(mall).requireView().findViewById(R.id.mRV)
    }

    @Test
    fun goodsAreListedAndOneOpensItsDetail() {
        val mall = mall()
        val list = shownFragment<GoodsFragment>(mall).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(3 + 4, list.adapter!!.itemCount) // 3 goods and the list's own rows
        tap(list, 2)
        val detail = follow(mall, SpxqActivity::class.java)
        assertEquals("联盟智能POS", detail.findViewById<TextView>(R.id.mTitle).text.toString())
    }

    @Test
    fun aDiscountedProductShowsItsDiscountPrice() {
        logIn()
        val detail = launch(SpxqActivity::class.java, Bundle().apply { putString("Goods_PRODUCT_CODE", "G1002") })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.mDiscountLL).visibility)
        assertEquals("89.00", detail.findViewById<TextView>(R.id.mDiscountPrice).text.toString())
    }

    @Test
    fun aProductAddedToTheCartIsCheckedOutFromTheCart() {
        logIn()
        val detail = launch(SpxqActivity::class.java, Bundle().apply { putString("Goods_PRODUCT_CODE", "G1001") })
        detail.findViewById<View>(R.id.mAdd).performClick()
        // Adding opens a dialog, and the product goes to the cart only on confirm, which the toast
        // then reports.
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertEquals("商品已添加到购物车", lastToast())
        // A new purchase screen is launched so the cart is read afresh.
        val mall = launch(SpcgActivity::class.java)
        val cart = shownFragment<ShoppingFragment>(mall).requireView()
        assertEquals(1 + 4, cart.findViewById<RecyclerView>(R.id.mRV).adapter!!.itemCount)
        assertEquals("199.00", cart.findViewById<TextView>(R.id.mPrice).text.toString())
        cart.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        val order = started(mall)
        assertEquals("OrderActivity", order.screen())
        assertEquals("1", order.extra("ORDER_SOURCE"))
        // placed, it waits among the pending orders with its own purchase agreement
        val placed = Robolectric.buildActivity(OrderActivity::class.java, order).setup().get()
        placed.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // The code of the placed order comes from the intent started after confirming, and is then
        // looked for among the pending rows.
        val code = started(placed).extra("ORDER_VIEW_ORDER_CODE")
        val again = launch(SpcgActivity::class.java)
        val pending = pendingOrders(again)
        (2 until pending.adapter!!.itemCount - 2).map { row(pending, it) }
            .first { shows(it, code as String) }.findViewById<View>(R.id.mPay).performClick()
        lastDialog()!!.findViewById<View>(R.id.mPolicy).performClick()
        // The agreement link carries this order's code, so each order opens its own agreement.
        assertTrue((started(again).extra("web_url") as String).endsWith("files/agreement.html?orderCode=$code"))
    }

    /** Logs in, puts G1001 in the cart from its detail page and returns its cart row. */
    private fun cartRowOfG1001(): View {
        logIn()
        val detail = launch(SpxqActivity::class.java, Bundle().apply { putString("Goods_PRODUCT_CODE", "G1001") })
        detail.findViewById<View>(R.id.mAdd).performClick()
        // No idle follows this confirm; the shownFragment below idles before the cart row is read.
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        val cart = shownFragment<ShoppingFragment>(launch(SpcgActivity::class.java)).requireView()
        // Row 2 is the cart's first data row, here G1001.
        return row(cart.findViewById(R.id.mRV), 2)
    }

    @Test
    fun aCartQuantityCannotGoBelowTheMinimum() {
        cartRowOfG1001().findViewById<View>(R.id.mMinus).performClick()
        assertEquals("不能小于最低购买数量1 件", lastToast())
    }

    @Test
    fun aClearedCartQuantityIsRefusedWithATip() {
        cartRowOfG1001().findViewById<View>(R.id.mBuyNum).performClick()
        val dialog = lastDialog()!!
        // An emptied quantity gets the same refusal as going below the minimum, and the dialog
        // must stay open for a new entry.
        dialog.findViewById<TextView>(R.id.mNum).text = ""
        dialog.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        assertEquals("不能小于最低购买数量1 件", lastToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun aPendingOrderIsPaidAtTheCashierDesk() {
        val mall = mall()
        val orders = pendingOrders(mall)
        // One pending order: 1 data row plus 4 own rows.
        assertEquals(1 + 4, orders.adapter!!.itemCount)
        assertTrue(row(orders, 2).findViewById<CountdownView>(R.id.mDate).remainTime <= 86400000) // a day to pay
        row(orders, 2).findViewById<View>(R.id.mPay).performClick()
        val policy = lastDialog()!! // the purchase agreement: read it, tick it, then agree
        policy.findViewById<View>(R.id.mPolicy).performClick()
        val agreement = started(mall)
        assertEquals("WebViewActivity", agreement.screen())
        assertTrue((agreement.extra("web_url") as String).startsWith(SPUtils.getString("APIHOST") + "files/agreement.html"))
        // Opening the agreement page leaves the dialog up, so ticking and agreeing happen in the
        // same dialog.
        assertTrue(policy.isShowing)
        policy.findViewById<View>(R.id.mCheck).performClick()
        policy.findViewById<View>(R.id.mAgree).performClick()
        idle()
        val desk = started(mall)
        assertEquals("TellerConsoleActivity", desk.screen())
        // The order code reaches the desk under WAIT_ORDER_Order_Code, the key the desk test below
        // fills by hand.
        assertEquals("PO202305201000000001", desk.extra("WAIT_ORDER_Order_Code"))
    }

    @Test
    fun theCashierDeskSendsABalancePaymentToSmsConfirmation() {
        logIn()
        // Set before launch, so answers wait for the main looper and the desk's list exists before
        // its data arrives.
        answersAfterSetUp()
        val desk = launch(TellerConsoleActivity::class.java, Bundle().apply {
            putString("VIEW_SOURCE", "WAIT")
            putString("WAIT_ORDER_Order_Code", "PO202305201000000001")
            putString("WAIT_ORDER_Order_Amt", "398.00")
        })
        val types = desk.findViewById<RecyclerView>(R.id.mRV)
        // 4 pay types plus 4 own rows; position 4 is the third type.
        assertEquals(4 + 4, laidOut(types).adapter!!.itemCount)
        tap(types, 4) // 余额支付
        desk.findViewById<View>(R.id.mConfirm).performClick()
        val sms = started(desk)
        assertEquals("SmsCodeActivity", sms.screen())
        assertEquals("PO202305201000000001", sms.extra("Teller_OR_Order_ORDER_CODE"))
        // The chosen type is passed on as pay code 2 together with the order code.
        assertEquals("2", sms.extra("Teller_OR_Order_PAY_CODE"))
    }

    @Test
    fun aMembershipUpgradeUnpaidLeavesMyLevel() {
        logIn()
        answersAfterSetUp()
        val screen = launch(HysjActivity::class.java)
        laidOut(screen.window.decorView)
        idle()
        // The level is checked as two texts, the number and the bracketed name, because shows
        // matches whole text views only.
        assertTrue(shows(screen, "2") && shows(screen, " (银牌会员)"))
        val level = screen.supportFragmentManager.fragments.filterIsInstance<BannerFragment>().first().requireView()
        level.findViewById<XBanner>(R.id.mBanner).setBannerCurrentItem(2) // 金牌会员
        level.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // Alipay answers on its own thread; its result comes back through the main looper
        repeat(50) { if (screen.supportFragmentManager.fragments.none { it is DialogFragment }) { Thread.sleep(100); idle() } }
        // If no dialog came within the 50 rounds, first() throws here.
        val tip = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        assertTrue(shows(tip.dialog!!.window!!.decorView, "温馨提示"))
        // After the unpaid attempt, the level text still reads the old level.
        assertTrue(shows(screen, " (银牌会员)"))
    }
}
