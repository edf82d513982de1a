/*
 * Puts the title from the intent extras in the action bar. It then hands the query type, search
 * type, business code and title to a DetailFragment placed in mContainer. createPresenter returns
 * null, so the activity makes no requests itself and all loading is left to that fragment.
 */
package com.elrazo.partner.view.common.activity.rise.detailStatus

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.common.fragment.rise.detail.DetailFragment

/**
 * 办卡 / 贷款订单：按业务代码列出订单及进度状态
 */
class RiseDetailStatusActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.common_activity_rise_detail_status

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        val title = intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_TITLE") ?: ""
        setActionBarTitle(title)
        // A missing query type or search type defaults to "0", and a missing business code
        // defaults to an empty string.
        val fragment = DetailFragment(
            intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_QUERY_TYPE") ?: "0",
            intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE") ?: "0",
            intentExtras?.getString("COMMON_STATISTICAL_FRAGMENT_BUS_CODE") ?: "",
            title
        )
        supportFragmentManager.beginTransaction().replace(R.id.mContainer, fragment).commit()
    }
}
