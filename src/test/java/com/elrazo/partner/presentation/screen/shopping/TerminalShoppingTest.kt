/*
 * Drives the shop screens through Robolectric as a signed-in partner. Each test launches an
 * activity, taps its views and lets the main looper run. It then uses follow to reach the activity
 * that the tap started and checks the text shown. The row helper measures and lays out a
 * RecyclerView on a phone-sized screen, so that its view holders exist before a row is read or
 * tapped. The first test carries the order number from the confirmation screen to the order list,
 * where it finds the same order and cancels it.
 */
package com.elrazo.partner.presentation.screen.shopping

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.data.response.MyOrderInfoBean
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity
import com.elrazo.partner.presentation.screen.my.order.NewMyOrderActivity
import com.elrazo.partner.presentation.screen.my.order.OrderDetailActivity
import com.elrazo.partner.presentation.screen.my.order.logistics.LogisticsInfoActivity
import com.elrazo.partner.presentation.screen.my.order.logistics.NewEnsureOrderActivity
import com.elrazo.partner.presentation.screen.shopping.card.MyCouponActivity
import com.elrazo.partner.presentation.screen.shopping.mall.GoodsDetailsActivity
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingCartActivity
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** P28: buy terminals in the shop (cart, order, pay, my orders, delivery) and see the coupons. */
class TerminalShoppingTest : PresentationTest() {

    /** A row of this list, laid out as on a phone screen. */
    private fun RecyclerView.row(position: Int): View {
        // Until a RecyclerView has been measured and laid out it has bound no view holders, so
        // findViewHolderForAdapterPosition would return null. The exact 1080×1920 specs give the
        // same visible rows on every call.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        // The !! fails the test when the position lies outside the laid-out screen, for example
        // when it is -1.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the child with this id and then lets the main looper run. The next assertion then
     * sees the toasts, adapter updates and started activities that the click caused.
     */
    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The order list sits in the fragment hosted in fl_content, so it is read from that fragment's
     * view. The !! calls fail if the fragment or its view is not there yet.
     */
    private fun orders(screen: NewMyOrderActivity): RecyclerView =
        screen.supportFragmentManager.findFragmentById(R.id.fl_content)!!.requireView().findViewById(R.id.rv_order)

    @Test
    fun thePartnerBuysTerminalsLeavesTheOrderUnpaidAndCancelsIt() {
        signIn()
        val mall = launch(ShoppingMallActivity::class.java)
        val goods = mall.findViewById<View>(R.id.lv_goods) as ListView // a raw-typed screen: its findViewById answers a View
        // The first goods entry is a plain string of name and price. Its unit price of 199.00 is
        // the base of every total checked later.
        assertEquals("联盟智能POS  ¥199.00", goods.adapter.getItem(0))
        // A null view still runs the list's item-click listener for position 0.
        goods.performItemClick(null, 0, 0)
        val detail = follow(mall, GoodsDetailsActivity::class.java)
        // Two units go into the cart here; the tap on tv_add below raises them to three.
        detail.findViewById<EditText>(R.id.et_count).setText("2")
        detail.findViewById<View>(R.id.btn_join).performClick()
        idle()
        assertEquals("已加入购物车", lastToast())
        val cart = follow(detail, ShoppingCartActivity::class.java)
        val lines = cart.findViewById<RecyclerView>(R.id.rv_cart)
        // Each call lays the list out again and reads row 0 afresh, because the adapter may rebind
        // its views after a count change or a tick.
        lines.row(0).tap(R.id.tv_add)
        lines.row(0).tap(R.id.img_select)
        val line = lines.row(0)
        // The count is 3, the 2 added plus 1, while tv_price stays at the unit price.
        assertEquals("3", line.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("¥199.00", line.findViewById<TextView>(R.id.tv_price).text.toString())
        cart.findViewById<View>(R.id.btn_settle).performClick()
        idle()
        val order = follow(cart, NewEnsureOrderActivity::class.java)
        // The order number comes as an intent extra; it identifies this order later among all of
        // the partner's orders.
        val orderNo = order.intent.getStringExtra("orderNo")!!
        // 3 × 199.00 = 597.00, the amount the confirmation text must end with.
        assertTrue(order.findViewById<TextView>(R.id.tv_order).text.endsWith("应付：¥597.00"))
        // the delivery address: the default one, confirmed through the address book
        order.findViewById<View>(R.id.tv_address).performClick()
        // The address book is started for a result, and Robolectric does not run it. The test
        // takes its intent from the shadow and builds the screen by hand with that intent.
        val pick = shadowOf(order).nextStartedActivityForResult
        val book = Robolectric.buildActivity(DeliveryAddressManagerActivity::class.java, pick.intent).setup().get().also { idle() }
        // Clicking the first address sets the book's result. The result is then passed back to the
        // order screen in the way onActivityResult would receive it.
        book.findViewById<RecyclerView>(R.id.rv_address).row(0).performClick()
        shadowOf(order).receiveResult(pick.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        idle()
        shadowOf(order).nextStartedActivity // the address book's start, taken above
        assertEquals("张伟  13912345678\n上海市 上海市 浦东新区 世纪大道100号", order.findViewById<TextView>(R.id.tv_address).text.toString())
        // The result screen reports the order as not paid, which leaves it open to be cancelled
        // below.
        order.findViewById<View>(R.id.btn_pay).performClick()
        idle()
        val result = follow(order, TradResultActivity::class.java)
        assertEquals("订单未支付", result.findViewById<TextView>(R.id.tv_result).text.toString())

        // The order list is launched afresh, so it loads the orders again, including the one just
        // placed.
        val mine = launch(NewMyOrderActivity::class.java)
        val unpaid = orders(mine)
        @Suppress("UNCHECKED_CAST")
        val rows = unpaid.adapter as BaseQuickAdapter<MyOrderInfoBean, *>
        // The row is found by order number rather than by a fixed position, because other orders
        // may be listed. If the order is missing, indexOfFirst yields -1 and row then fails on its
        // !!.
        val position = rows.data.indexOfFirst { it.orderNo == orderNo }
        // The row sums the order: 3 items for 597.00.
        assertEquals("共3件商品  合计: ¥ 597.00", unpaid.row(position).findViewById<TextView>(R.id.tv_order_info).text.toString())
        // bt_left on an unpaid row cancels the order, after which the adapter's data no longer
        // holds that order number.
        unpaid.row(position).tap(R.id.bt_left)
        assertEquals("订单已取消", lastToast())
        assertFalse(rows.data.any { it.orderNo == orderNo })
    }

    @Test
    fun aTickedLineStaysTickedWhenItsCountChanges() {
        signIn()
        val mall = launch(ShoppingMallActivity::class.java)
        (mall.findViewById<View>(R.id.lv_goods) as ListView).performItemClick(null, 0, 0)
        val detail = follow(mall, GoodsDetailsActivity::class.java)
        // Two units go in and the line is ticked first; tv_sub then lowers the count to one.
        detail.findViewById<EditText>(R.id.et_count).setText("2")
        detail.findViewById<View>(R.id.btn_join).performClick()
        idle()
        val cart = follow(detail, ShoppingCartActivity::class.java)
        val lines = cart.findViewById<RecyclerView>(R.id.rv_cart)
        lines.row(0).tap(R.id.img_select)
        lines.row(0).tap(R.id.tv_sub)
        cart.findViewById<View>(R.id.btn_settle).performClick()
        idle()
        // Settling charges only the one unit, 199.00, which shows the tick survived the count
        // change.
        assertTrue(follow(cart, NewEnsureOrderActivity::class.java).findViewById<TextView>(R.id.tv_order).text.endsWith("应付：¥199.00"))
    }

    @Test
    fun thePartnerFollowsThePaidOrdersDelivery() {
        signIn()
        val mine = launch(NewMyOrderActivity::class.java)
        // btn_paid switches the list to paid orders; bt_right on the first of them opens its
        // detail.
        mine.findViewById<View>(R.id.btn_paid).performClick()
        idle()
        orders(mine).row(0).tap(R.id.bt_right)
        val detail = follow(mine, OrderDetailActivity::class.java)
        val text = detail.findViewById<TextView>(R.id.tv_detail).text.toString()
        // The text passed as the message shows the whole detail when the check fails.
        assertTrue(text, text.contains("联盟电签POS ×5") && text.endsWith("实付：¥445.00"))
        detail.findViewById<View>(R.id.btn_logistics).performClick()
        val track = follow(detail, LogisticsInfoActivity::class.java).findViewById<ListView>(R.id.lv_track)
        // There are three track entries, and the list starts with the signing-for event.
        assertEquals(3, track.adapter.count)
        assertEquals("2023-04-03 16:45:00\n快件已签收，签收人：张伟", track.adapter.getItem(0))
    }

    @Test
    fun thePartnerSeesTheCouponsStillValid() {
        signIn()
        val coupons = launch(MyCouponActivity::class.java).findViewById<ListView>(R.id.lv_coupon)
        // Comparing with a one-element list checks the coupon's text and also that no other coupon
        // is listed.
        assertEquals(listOf("RE1  抵扣¥20.00  有效期至2099-12-31"), (0 until coupons.adapter.count).map { coupons.adapter.getItem(it) })
    }
}
