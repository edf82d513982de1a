/*
 * Drives the partner and merchant screens under Robolectric and checks what they list against the
 * answers the tests expect. Most tests log in through the inherited logIn, reach a screen by taps,
 * tab switches or launch, run queued main-thread work with idle(), and then follow the activity
 * that was started. Lists are checked in one of two ways: by adapter item counts, where the list's
 * own four rows are added to the records, or by names(), which reads the records behind the rows.
 * partnerTab stores the logged-in screen in the inherited main, and directPartners follows from
 * that screen, so directPartners calls partnerTab itself.
 */
package com.elrazo.partner.view.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTabHost
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.ActivateResponse
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.home.MerchantResponse
import com.elrazo.partner.view.home.activity.header.hbgl.HbglActivity
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.elrazo.partner.view.home.activity.header.merchantList.MerchantListActivity
import com.elrazo.partner.view.home.activity.header.merchantList.slide.SlideSlipActivity
import com.elrazo.partner.view.home.activity.header.shcx.ShcxActivity
import com.elrazo.partner.view.home.activity.header.shjh.ShjhActivity
import com.elrazo.partner.view.home.activity.header.shjy.ShjyActivity
import com.elrazo.partner.view.home.activity.more.MoreMenuActivity
import com.elrazo.partner.view.home.fragment.header.hbgl.direct.DirectFragment
import com.elrazo.partner.view.home.fragment.header.hbgl.team.TeamFragment
import com.elrazo.partner.view.home.fragment.header.hbxq.activate.ActivateFragment
import com.elrazo.partner.view.home.fragment.header.merchantList.directly.DirectlyFragment
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import per.goweii.actionbarex.common.ActionBarCommon

/** A26–A31: partners and merchants. */
class PartnersAndMerchantsTest : HomeJobTest() {

    /**
     * Tab index 1 of the main screen's tab host is the partner tab. idle() lets the tab's fragment
     * attach before the fragment manager is searched, and first() throws if no Partner2Fragment is
     * found.
     */
    private fun partnerTab(): Partner2Fragment {
        main = logIn()
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 1
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<Partner2Fragment>().first()
    }

    /**
     * Taps the partner tab's own-partners entry and returns the opened HbglActivity with the list
     * of its direct-partner page, so tests can tap rows and then follow from that screen.
     */
    private fun directPartners(): Pair<HbglActivity, IRecyclerView> {
        partnerTab().requireView().findViewById<View>(R.id.mMinePartner).performClick()
        val hbgl = follow(main, HbglActivity::class.java)
        return hbgl to shownFragment<DirectFragment>(hbgl).requireView().findViewById(R.id.mRV)
    }

    @Test
    fun thePartnerTabCountsMyDirectPartners() {
        val tab = partnerTab()
        // The counts are read as text: three direct partners and one team partner.
        assertEquals("3", tab.requireView().findViewById<TextView>(R.id.mMinePartnerNum).text.toString())
        assertEquals("1", tab.requireView().findViewById<TextView>(R.id.mTeamPartnerNum).text.toString())
    }

    @Test
    fun directPartnersAreListedAndCanBeCalled() {
        val (hbgl, list) = directPartners()
        assertEquals(3 + 4, list.adapter!!.itemCount) // 3 direct partners and the list's own rows
        // CALL_PHONE is granted on the application before the tap on the row's phone icon.
        shadowOf(hbgl.application).grantPermissions(Manifest.permission.CALL_PHONE)
        // Position 2 is a partner row because the list's own rows come before it. The team test
        // shows this: a list holding one partner opens its detail from position 2.
        row(list, 2).findViewById<View>(R.id.mPhone).performClick()
        idle()
        val dial = started(hbgl)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries that partner's number as a tel: URI and is compared as the whole
        // string.
        assertEquals("tel:13711112222", dial.data.toString())
    }

    /**
     * Reads the records from the inner BaseQuickAdapter of the IRecyclerView, so the list's own
     * rows are left out, and maps each record to its shown name by type. Any record that is
     * neither a partner detail item nor an activate item is cast to MerchantItemInfo, so an
     * unexpected type fails with ClassCastException.
     */
    private fun names(list: RecyclerView): List<String?> = ((list as IRecyclerView).iAdapter as BaseQuickAdapter<*, *>).data.map {
        when (it) {
            is DevelopOfficeDetailResponse.DevelopDetailItemInfo -> it.masterName
            is ActivateResponse.ActivateInfo -> it.name
            else -> (it as MerchantResponse.MerchantItemInfo).mbrName
        }
    }

    @Test
    fun theStatusTabsListActivatedAndInactivePartners() {
        val (hbgl, list) = directPartners()
        // The status tabs belong to the direct-partner page, not to the HbglActivity itself.
        val tabs = shownFragment<DirectFragment>(hbgl).requireView().findViewById<XTabLayout>(R.id.mTabLayout)
        answersAfterSetUp()
        tabs.getTabAt(1)!!.select() // 已激活
        idle()
        // Index 1 keeps only the two activated partners, in the order the answer gives them.
        assertEquals(listOf("王芳", "陈静"), names(list))
        // The list must be visible once the filtered answer arrives, not only hold the right data.
        assertTrue(list.isShown)
        tabs.getTabAt(2)!!.select() // 未激活
        idle()
        // Index 2 leaves the one partner who is not activated.
        assertEquals(listOf("刘洋"), names(list))
    }

    @Test
    fun thePartnerListsComeBackWhenTheScreenTurns() {
        logIn()
        val open = Intent(RuntimeEnvironment.getApplication(), HbglActivity::class.java)
        // Built with Robolectric.buildActivity rather than launch so that the controller is at
        // hand for recreate().
        val screen = Robolectric.buildActivity(HbglActivity::class.java, open).setup()
        screen.recreate() // the system rebuilds both partner pages
        val list = shownFragment<DirectFragment>(screen.get()).requireView().findViewById<RecyclerView>(R.id.mRV)
        // After the rebuild, the direct page is looked up anew and still holds three partners plus
        // the four own rows.
        assertEquals(3 + 4, list.adapter!!.itemCount)
    }

    @Test
    fun aPartnersDetailListsTheMerchantsTheyActivated() {
        val (hbgl, list) = directPartners()
        tap(list, 2) // 王芳
        // The row tap opens the partner's detail screen, HbxqActivity, from the HbglActivity.
        val detail = follow(hbgl, HbxqActivity::class.java)
        val merchants = shownFragment<ActivateFragment>(detail).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(listOf("徐汇水果行"), names(merchants)) // the one 王芳 developed, not mine
    }

    @Test
    fun aTeamPartnerIsListedUnderAStatusTabAndOpensTheirDetail() {
        // Reaches the partner screen through the home grid and the more menu instead of the
        // partner tab. The positions are those of the entries named in the comments.
        tap(home().requireView().findViewById(R.id.mCenterRV), 7) // 更多
        val more = follow(main, MoreMenuActivity::class.java)
        tap(row(more.findViewById(R.id.mRV), 3).findViewById(R.id.mFootRV), 4) // 伙伴管理
        val hbgl = follow(more, HbglActivity::class.java)
        hbgl.findViewById<ViewPager>(R.id.mVP).currentItem = 1 // 团队伙伴
        // With the pager on item 1, the TeamFragment is the shown fragment, and its own status
        // tabs and list are used below.
        val team = shownFragment<TeamFragment>(hbgl).requireView()
        answersAfterSetUp()
        team.findViewById<XTabLayout>(R.id.mTabLayout).getTabAt(1)!!.select() // 已激活
        idle()
        val list = team.findViewById<RecyclerView>(R.id.mRV)
        assertEquals(listOf("周杰"), names(list))
        assertTrue(list.isShown)
        // Tapping the only team partner, at position 2, must open the same detail screen as a
        // direct partner does.
        tap(list, 2)
        follow(hbgl, HbxqActivity::class.java)
    }

    @Test
    fun myMerchantsAreListedAndFilteredByName() {
        logIn()
        // The screen is opened with a HOME_TITLE string in its extras.
        val screen = launch(MerchantListActivity::class.java, Bundle().apply { putString("HOME_TITLE", "商户管理") })
        val list = shownFragment<DirectlyFragment>(screen).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(3 + 4, list.adapter!!.itemCount) // the 3 direct merchants
        // The action bar's right text opens the filter screen, SlideSlipActivity.
        screen.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        val filter = follow(screen, SlideSlipActivity::class.java)
        filter.findViewById<EditText>(R.id.mMerchantName).setText("咖啡")
        // Searching on the filter screen refreshes the same list object found earlier. That list
        // then keeps only the merchant whose name contains the entered text.
        filter.findViewById<View>(R.id.mSearch).performClick()
        idle()
        assertEquals(listOf("静安咖啡馆"), names(list))
    }

    @Test
    fun aMerchantsTradesAreShownFromTheMerchantQuery() {
        logIn()
        val query = launch(ShcxActivity::class.java)
        val list = query.findViewById<RecyclerView>(R.id.mRV)
        // laidOut lays the list out before its adapter is read. The merchant query also starts
        // with three direct merchants.
        assertEquals(3 + 4, laidOut(list).adapter!!.itemCount) // the 3 direct merchants
        tap(list, 2)
        val trades = follow(query, ShjyActivity::class.java)
        // The tapped merchant's trade list holds two trades plus the four own rows.
        assertEquals(2 + 4, laidOut(trades.findViewById<RecyclerView>(R.id.mRV)).adapter!!.itemCount)
    }

    /** Whether an answer of the server is on its way to the screen (answers come at the next idle). */
    private fun anAnswerIsDue() = !shadowOf(Looper.getMainLooper()).isIdle

    /**
     * Checks this order: a page is requested, the team tab is chosen before that page arrives, and
     * the answer is delivered. A second onLoadMore must then still send a request, which shows up
     * as pending main-looper work.
     */
    @Test
    fun theMerchantQueryLoadsMoreAfterATabIsChosenWhileAPageLoads() {
        logIn()
        val query = launch(ShcxActivity::class.java)
        answersAfterSetUp()
        query.onLoadMore() // the end of the list is reached
        query.findViewById<View>(R.id.mTdLL).performClick() // 团队, before that page comes
        idle()
        query.onLoadMore()
        assertTrue(anAnswerIsDue()) // the next page is asked for
    }

    /**
     * Follows the same order of steps as the merchant-query test, this time on the trade list of
     * the merchant at position 2.
     */
    @Test
    fun aMerchantsTradesLoadMoreAfterATabIsChosenWhileAPageLoads() {
        logIn()
        val query = launch(ShcxActivity::class.java)
        tap(query.findViewById(R.id.mRV), 2)
        val trades = follow(query, ShjyActivity::class.java)
        answersAfterSetUp()
        trades.onLoadMore() // the end of the list is reached
        trades.findViewById<View>(R.id.mTdLL).performClick() // 团队, before that page comes
        idle()
        trades.onLoadMore()
        assertTrue(anAnswerIsDue()) // the next page is asked for
    }

    /** Activates the terminal sn for a new merchant on the activation screen. */
    private fun activate(sn: String): ShjhActivity {
        // Fills the new merchant's name and phone and the given SN, then confirms. The confirm
        // button's id comes from the com.pos.fuyu module's resources, not from this app's R.
        val screen = launch(ShjhActivity::class.java)
        screen.findViewById<EditText>(R.id.mName).setText("新开小店")
        screen.findViewById<EditText>(R.id.mPhone).setText("13811119999")
        screen.findViewById<EditText>(R.id.mSN).setText(sn)
        screen.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        // idle() delivers the answer, so the returned screen already shows its result dialog or
        // toast.
        idle()
        return screen
    }

    @Test
    fun anActivatedTerminalsMerchantJoinsMyMerchants() {
        logIn()
        val screen = activate("SN10000003")
        // single() fails if any other fragment is attached, so the success dialog must be the
        // screen's only fragment.
        val dialog = screen.supportFragmentManager.fragments.single() as DialogFragment
        assertTrue(shows(dialog.dialog!!.window!!.decorView, "机具激活成功"))
        val query = launch(ShcxActivity::class.java)
        // The new merchant raises the query list from three merchants to four, still with the four
        // own rows.
        assertEquals(4 + 4, laidOut(query.findViewById<RecyclerView>(R.id.mRV)).adapter!!.itemCount)
        assertTrue(shows(query, "新开小店"))
    }

    @Test
    fun activatingATerminalNeedsTheMerchantNameAndAFreeTerminal() {
        logIn()
        val screen = launch(ShjhActivity::class.java)
        // Confirming the empty form gives the empty-name toast.
        screen.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        assertEquals("商户名称不能为空", lastToast())
        // SN10000001 is a terminal that is already bound, so activation is refused with a toast
        // that names it.
        activate("SN10000001")
        assertEquals("终端已绑定：SN10000001", lastToast())
        val query = launch(ShcxActivity::class.java)
        assertEquals(3 + 4, laidOut(query.findViewById<RecyclerView>(R.id.mRV)).adapter!!.itemCount) // no merchant stored
    }
}
