/*
 * Follows the home tab's notice entries, the "more" menu and the business lists. Each test reaches
 * a screen by a tap or a direct launch, then checks list counts, texts and the next screen. An
 * adapter count includes four own rows, with data from position 2. iAdapter, where read, counts
 * the data alone. The more-menu list nests a second list inside one of its rows. Product taps are
 * checked through the intent they start, reading the product object from its extras.
 */
package com.elrazo.partner.view.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse
import com.elrazo.partner.view.home.activity.header.hdcx.HdcxActivity
import com.elrazo.partner.view.home.activity.increment.spread.SpreadActivity
import com.elrazo.partner.view.home.activity.more.MoreMenuActivity
import com.elrazo.partner.view.home.activity.more.level.SecondaryMenuActivity
import com.elrazo.partner.view.home.activity.more.onlineApplicationCard.OnlineApplicationCardActivity
import com.elrazo.partner.view.home.activity.notice.NoticeActivity
import com.elrazo.partner.view.home.activity.notice.detail.NoticeDetailActivity
import com.elrazo.partner.view.home.fragment.announcement.AnnouncementFragment
import com.elrazo.partner.view.home.fragment.business.BusinessItemFragment
import com.elrazo.partner.view.home.fragment.footer.home2.Home2FooterFragment
import com.elrazo.partner.view.home.fragment.home2.Home2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** A19, A22–A25: notices (the list and the home ticker), the "more" menu, card application and the business lists. */
class HomeMenusTest : HomeJobTest() {





    /**
     * The menu grid has no header rows: 4 is the card application cell and 7 the last, the "more"
     * cell.
     */
    private fun tapHomeMenu(home: Home2Fragment, position: Int) =
        tap(home.requireView().findViewById(R.id.mCenterRV), position)


    @Test
    fun theMessageIconListsNoticesAndOpensOne() {
        val home = home()
        home.requireView().findViewById<View>(R.id.mMessage).performClick()
        val notices = follow(main, NoticeActivity::class.java)
        // shownFragment lays the screen out and idles first, so the fragment's list is bound
        // before its count is read.
        val list = shownFragment<AnnouncementFragment>(notices).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(3 + 4, list.adapter!!.itemCount) // 3 notices and the list's 4 own rows
        // Position 2 is the first notice, whose title the detail screen must show.
        tap(list, 2)
        val detail = follow(notices, NoticeDetailActivity::class.java)
        assertEquals("关于POS费率调整的公告", detail.findViewById<TextView>(R.id.mName).text.toString())
    }

    @Test
    fun aLongNoticeListLoadsItsNextPage() {
        logIn("13900000002") // 11 notices: the 3 for all and 8 for this office
        val notices = launch(NoticeActivity::class.java)
        val page = shownFragment<AnnouncementFragment>(notices)
        val list = page.requireView().findViewById<IRecyclerView>(R.id.mRV)
        // The first page holds 10 of the 11 notices, so loading more stays enabled.
        assertEquals(10, list.iAdapter.itemCount)
        assertTrue(list.isLoadMoreEnabled)
        page.onLoadMore() // the end of the list is reached
        // Only the eleventh notice is appended: the count reads 11, not 20.
        assertEquals(11, list.iAdapter.itemCount)
    }

    @Test
    fun theHomeTickerShowsTheNoticesAndOpensOne() {
        val home = home()
        val ticker = home.requireView().findViewById<ViewGroup>(R.id.mMarqueeView)
        assertEquals(listOf("关于POS费率调整的公告", "五一活动奖励发放通知", "合伙人App 2.9.4 版本发布"),
            (0 until ticker.childCount).map { (ticker.getChildAt(it) as TextView).text.toString() })
        // The ticker's children follow the notice order, so child 1 is the second notice, and its
        // detail must name that notice, not the first.
        ticker.getChildAt(1).performClick()
        val detail = follow(main, NoticeDetailActivity::class.java)
        assertEquals("五一活动奖励发放通知", detail.findViewById<TextView>(R.id.mName).text.toString())
    }

    @Test
    fun theMoreCellListsAllMenusAndOpensOne() {
        val home = home()
        tapHomeMenu(home, 7)
        val more = follow(main, MoreMenuActivity::class.java)
        val sections = more.findViewById<RecyclerView>(R.id.mRV)
        // rows 0–1 are the list's own header rows: 特色 is row 2, 功能 row 3
        val functions = row(sections, 3).findViewById<RecyclerView>(R.id.mFootRV)
        assertEquals(6 + 4, functions.adapter!!.itemCount) // the 6 menus not of busFlag "0"
        tap(functions, 3) // 活动中心, the second function
        follow(more, HdcxActivity::class.java)
    }

    @Test
    fun cardApplicationShowsTheOrderCounts() {
        val home = home()
        tapHomeMenu(home, 4) // 网申办卡
        val card = follow(main, OnlineApplicationCardActivity::class.java)
        // The two counts sit in separate views, so swapping them would fail one of the checks.
        assertEquals("1", card.findViewById<TextView>(R.id.mMyRecommendNumb).text.toString())
        assertEquals("2", card.findViewById<TextView>(R.id.mGropRecommendNumb).text.toString())
        assertEquals("我的推荐(张)", card.findViewById<TextView>(R.id.mMyRecommendTV).text.toString())
    }

    @Test
    fun aBusinessListShowsItsProductsAndOpensOne() {
        logIn()
        // The menu object is built by hand, with code M05 and the card application title, so the
        // secondary screen is reached without going through the more-menu.
        val menu = HomePageAppMenuInfoResponse.HomePageMenuInfo("M05", "", "0", "8002", "0", "0", "网申办卡", "5", "", "", 0, "1")
        val secondary = launch(SecondaryMenuActivity::class.java, Bundle().apply { putSerializable("HOME_APP_MENU_INFO_ITEM", menu) })
        val list = shownFragment<BusinessItemFragment>(secondary).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(2 + 4, list.adapter!!.itemCount) // the 2 products of 网申办卡
        // 网申办卡 has a share link, so the share button shows
        assertEquals(View.VISIBLE, secondary.findViewById<ActionBarCommon>(R.id.mABC).rightIconView.visibility)
        // Position 2 is the first of the two products.
        tap(list, 2)
        val spread = started(secondary)
        assertEquals("SpreadActivity", spread.screen())
        // The product travels as a whole object in the extras; its goodsName shows which row was
        // tapped.
        assertEquals("招商银行信用卡", (spread.extra("HOME_BUSINESS_ITEM_INFO") as PageBusShopListResponse.SonMenuItemInfo).goodsName)
    }

    @Test
    fun aHomeFooterTabListsItsProductsAndOpensOne() {
        val home = home()
        // The footer is a child fragment of the home tab. Laying out main and idling first lets it
        // attach and bind before it is looked up in the home fragment's child manager.
        laidOut(main.window.decorView)
        idle()
        val footer = home.childFragmentManager.fragments.filterIsInstance<Home2FooterFragment>().first()
        val list = footer.requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(2 + 4, list.adapter!!.itemCount) // 2 products and the list's own rows
        tap(list, 2)
        val spread = started(main)
        assertEquals("SpreadActivity", spread.screen())
        assertEquals("招商银行信用卡", (spread.extra("HOME_BUSINESS_ITEM_INFO") as PageBusShopListResponse.SonMenuItemInfo).goodsName)
    }
}
