/*
 * Shows one notice's name, update time and content, taken from a serializable item in the
 * launching intent's extras.
 */
package com.elrazo.partner.view.home.activity.notice.detail

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse
import kotlinx.android.synthetic.main.home_activity_notice_detail.*

class NoticeDetailActivity : BackBaseActivity<NoticeDetailContract.View, NoticeDetailPresenter>(), NoticeDetailContract.View {

    override val layoutId: Int
        get() = R.layout.home_activity_notice_detail

    override fun createPresenter() = NoticeDetailPresenter()

    override fun initState() {
        super.initState()
        setActionBarTitle("详情")
    }

    // The caller must put the item under the key NOTICE_ITEM_INFO as a NoticeMagListItemInfo, or
    // the cast fails.
    override fun initViews() {
        super.initViews()
        (intentExtras?.getSerializable("NOTICE_ITEM_INFO") as QueryCltNoticeMagListResponse.NoticeMagListItemInfo).let {
            mName.text=it.ntsName
            mTime.text=it.upDate
            mContent.text=it.ntsCont
        }
    }
}
