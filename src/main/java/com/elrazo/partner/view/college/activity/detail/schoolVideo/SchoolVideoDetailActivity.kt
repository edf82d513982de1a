/*
 * Opens a video tutorial's jumpUrl in a WebView. The item arrives under the same extra key from
 * CollegeActivity or from GetSchoolVideoListActivity, and no request is made.
 */
package com.elrazo.partner.view.college.activity.detail.schoolVideo

import android.webkit.WebViewClient
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse
import kotlinx.android.synthetic.main.college_activity_web_detail.*

/**
 * 视频教程：在网页里打开 jumpUrl（"COLLEGE_SCHOOL_VIDEO_INFO"）
 */
class SchoolVideoDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.college_activity_web_detail

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        val info = intentExtras?.getSerializable("COLLEGE_SCHOOL_VIDEO_INFO") as SchoolVideoInfoResponse.SchoolVideoItemInfo?
        setActionBarTitle(info?.typeName ?: "视频教程")
        webView.settings.javaScriptEnabled = true
        // A WebViewClient keeps page loads and link taps inside this WebView.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(info?.jumpUrl ?: "")
    }
}
