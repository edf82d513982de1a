/*
 * Shows red envelope vouchers in three tabs over a view pager, with the first tab chosen unless
 * the type extra asks for the second. initViews reads that extra, and initState sets up the pager
 * and tabs later through a timer that posts back to the UI thread. onDestroy cancels the timer.
 * After setup, tab selection moves the pager and page swipes move the tab indicator through paired
 * listeners.
 */
package com.elrazo.partner.view.voucher.activity

import com.google.android.material.tabs.TabLayout
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.voucher.adapter.RedEnvelopesFmAdapter
import kotlinx.android.synthetic.main.activity_red_envelopes.*
import java.util.Timer
import java.util.TimerTask

class RedEnvelopesActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override fun createPresenter(): BasePresenter<MvpView>? {
        return object : BasePresenter<MvpView>() {}
    }

    var type: String = ""
    var fmAdapter: RedEnvelopesFmAdapter? = null
    private var timer: Timer? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("红包卡券")
        if (intentExtras?.containsKey("type") == true) {
            // If the extra exists but holds no string, toString turns the null into the text
            // "null", which takes the default tab branch.
            type = intentExtras?.getString("type").toString()
        }
    }

    override fun initState() {
        super.initState()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // The timer fires on a background thread 64 ms later, so the activity may
                    // already be destroyed by the time this runs.
                    if (isDestroyed) return@runOnUiThread
                    window.setBackgroundDrawable(null)
                    initViewPager()

                    setupTabs()
                }
            }
        }, 64)
    }


    override val layoutId = R.layout.activity_red_envelopes

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }


    private var tabTitles = arrayOf("未使用", "已使用", "已过期")


    fun initViewPager() {
        fmAdapter = RedEnvelopesFmAdapter(supportFragmentManager)
        mVP.adapter = fmAdapter
    }

    private fun setupTabs() {
        for (i in tabTitles.indices) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]))
        }

        // Only the value "2" opens on index 1. Any other value, including the empty default, opens
        // on index 0.
        if (type == "2") {
            mTabLayout.getTabAt(1)?.select()
            // The pager is moved by hand here because the tab listener that would sync it is only
            // added below.
            mVP.setCurrentItem(1)
        } else {
            mTabLayout.getTabAt(0)?.select()
        }

        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { mVP.setCurrentItem(it.position) }
            }

        })
        // Without this, swiping pages would leave the tab indicator on the old tab.
        mVP.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mTabLayout))

    }
}
