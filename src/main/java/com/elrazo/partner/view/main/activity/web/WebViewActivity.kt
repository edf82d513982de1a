/*
 * Hosts a WebFragment for the URL in the extras and keeps the action bar title in step with it. A
 * title passed in fixes the bar; without one, the fragment may change it through updateTitle. Back
 * first walks the page history before the activity closes.
 */
package com.elrazo.partner.view.main.activity.web

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.view.main.fragment.WebFragment

/**
 * 通用网页：标题取 "web_title"，地址取 "web_url"，页面由 WebFragment 承载
 */
class WebViewActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    /**
     * Kept so that the back handler can reach the fragment's current web view.
     */
    private var webFragment: WebFragment? = null

    override val layoutId: Int
        get() = R.layout.main_activity_web

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        val title = intentExtras?.getString("web_title")
        setActionBarTitle(title)
        // A missing URL is passed on as an empty string.
        val fragment = WebFragment.newInstance(intentExtras?.getString("web_url") ?: "")
        // 没有传标题时用网页自己的标题
        fragment.titleChangeAllowed = title.isNullOrBlank()
        // The source and business code extras are handed to the fragment as they are, or as null
        // when absent.
        fragment.setSource(intentExtras?.getString("View_Source"))
        fragment.setCode(intentExtras?.getString("BUSINESS_TYPE_CODE"))
        webFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.mWebContainer, fragment).commit()
    }

    /**
     * WebFragment 收到网页标题时调用
     */
    fun updateTitle(title: String?, fromReceivedTitle: Boolean) {
        setActionBarTitle(title)
    }

    override fun onBackPressed() {
        // 网页能后退时先后退
        val webView = webFragment?.getCurrentWebView()
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
