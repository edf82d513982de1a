/*
 * Opens the trade-order screen and the commodity-transfer screen as a logged-in user. orders logs
 * in and builds the launch extras: the view index and a menu info object, which is passed as the
 * serializable extra. The tests then follow a goods order to its detail and read the transfer
 * page's title.
 */
package com.elrazo.partner.view.business

import android.os.Bundle
import android.view.View
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.view.business.activity.commodityTransfer.CommodityTransferActivity
import com.elrazo.partner.view.business.activity.oderDetail.OrderDetailActivity
import com.elrazo.partner.view.business.activity.tradeOrder.TradeOrderActivity
import com.elrazo.partner.view.rows
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** A48 trade orders, A49 a goods order's detail, A50 the commodity-transfer page. */
class TradeOrderTest : JobTest() {

    private fun orders(view: Int): TradeOrderActivity {
        logIn()
        // Parsing an empty JSON object gives an instance whose fields all keep Gson's defaults.
        val menu = Gson().fromJson("{}", HomePageAppMenuInfoResponse.HomePageMenuInfo::class.java)
        return launch(TradeOrderActivity::class.java, Bundle().apply {
            putInt("Business_TRADE_ORDER_CURRENT_VIEW", view); putSerializable("Business_TRADE_ORDER_ITEM_INFO", menu) })
    }

    @Test
    fun aGoodsOrderOpensItsDetail() {
        // Here view 0 is used, and mDetailTV on the first data row opens the order detail.
        val screen = orders(0)
        screen.findViewById<IRecyclerView>(R.id.mRV).rows()[0].findViewById<View>(R.id.mDetailTV).performClick()
        follow(screen, OrderDetailActivity::class.java)
    }

    @Test
    fun theCommodityTransferPageOpens() {
        val screen = launch(CommodityTransferActivity::class.java)
        // The title is read from the action bar's own TextView.
        assertEquals("商品转让", screen.findViewById<ActionBarCommon>(R.id.mABC).titleTextView.text.toString())
    }
}
