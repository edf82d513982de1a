/*
 * Shows score rules as two tabbed fragment pages inside a swipe-refresh container. The pager keeps
 * the selected tab index, and a pull-down asks the fragment at that index to reload. The spinner
 * starts on and changes only when an event with code 1000018 arrives, so the fragments decide when
 * it stops. A touch listener on the pager turns refresh off during drags, so horizontal swipes are
 * not read as pulls.
 */
package com.elrazo.partner.view.score.activity.rule

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ScoreRefreshFragmentEvent
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.score.fragment.obtain.ObtainFragment
import com.elrazo.partner.view.score.fragment.use.UseFragment
import kotlinx.android.synthetic.main.score_activity_rule.*

class RuleActivity : BackBaseActivity<RuleContract.View, RulePresenter>(), RuleContract.View {

    // Index of the selected page, kept current by onPageSelected. The refresh listener uses it to
    // pick both the fragment and the cast.
    private var currentPosition: Int = 0

    private val titles = ArrayList<String>(2)

    private val fragments = ArrayList<Fragment>(2)

    override fun createPresenter(): RulePresenter? = RulePresenter()
    override val layoutId: Int = R.layout.score_activity_rule

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("积分规则")
        setupViewPager()
    }

    private fun setupViewPager() {
        fragments.clear()
        fragments.add(ObtainFragment())
        fragments.add(UseFragment())
        titles.clear()
        titles.add("如何获取")
        titles.add("如何使用")
        // The adapter gets these two lists, so they must keep the same length and order: index 0
        // is ObtainFragment, index 1 is UseFragment.
        val adapter = MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter = adapter
        adapter.notifyDataSetChanged()
        mVP.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(mVP)
        mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })
    }

    override fun initData() {
        super.initData()
        mSRL.setColorSchemeResources(R.color.common_tv_color_yellow)
        mSRL.setProgressViewEndTarget(false, 300)
        mSRL.isRefreshing = true
        mSRL.setOnRefreshListener {
            // The list index matches the tab position because setupViewPager added the fragments
            // in tab order. If the list were reordered, the cast in the matching branch would
            // throw ClassCastException.
            val fragment = fragments[currentPosition]
            when(currentPosition){
                0 -> (fragment as ObtainFragment).loadData()
                1 -> (fragment as UseFragment).loadData()
                else -> {
                }
            }
        }
        // Disable pull-to-refresh while the pager is being dragged
        mVP.setOnTouchListener { v, event ->
            when(event?.action){
                MotionEvent.ACTION_DOWN -> {
                    mSRL.isEnabled = false
                }
                MotionEvent.ACTION_MOVE -> {
                    mSRL.isEnabled = false
                }
                MotionEvent.ACTION_UP -> {
                    mSRL.isEnabled = true
                }
                MotionEvent.ACTION_CANCEL -> {
                    mSRL.isEnabled = true
                }
                else -> {
                }
            }
            // Returning false leaves the touch unconsumed, so the pager still scrolls.
            false
        }
    }


    override fun onEventReceived(event: BaseEvent) {
        if(event.code == 1000018){
            // Any event carrying this code must be a ScoreRefreshFragmentEvent, or the cast
            // throws. When isRefreshFinish is true the spinner stops; when it is false the spinner
            // is shown.
            event as ScoreRefreshFragmentEvent
            mSRL.isRefreshing = !event.isRefreshFinish
        }
    }
}
