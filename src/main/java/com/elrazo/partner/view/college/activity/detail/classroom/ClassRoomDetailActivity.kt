/*
 * Opens a classroom resource's URL in a WebView, taking the item that CollegeActivity put into the
 * intent extras. It has no presenter and makes no request of its own.
 */
package com.elrazo.partner.view.college.activity.detail.classroom

import android.webkit.WebViewClient
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse
import kotlinx.android.synthetic.main.college_activity_web_detail.*

/**
 * 课堂资料：在网页里打开资源地址（"COLLEGE_CLASS_ROOM_DETAIL_INFO"）
 */
class ClassRoomDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.college_activity_web_detail

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        // The nullable cast leaves info null when the extra is missing, and the title then falls
        // back through resourceName to the fixed title.
        val info = intentExtras?.getSerializable("COLLEGE_CLASS_ROOM_DETAIL_INFO") as ClassRoomInfoResponse.ClassRoomItemInfo?
        setActionBarTitle(info?.resourceTitle ?: info?.resourceName ?: "课堂")
        webView.settings.javaScriptEnabled = true
        // With a WebViewClient set, pages and the links in them load inside this WebView instead
        // of being handed to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(info?.resourceUrl ?: "")
    }
}
