/*
 * Shows an HTML string from the intent extra LOAD_HTML_DATA in a WebView that has JavaScript and
 * zoom enabled. The page can close the screen by calling JSView.callback().
 */
package com.elrazo.partner.view.payment.activity.loadingHtml

import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import kotlinx.android.synthetic.main.payment_activity_loading_html.*

class LoadingHtmlActivity : BackBaseActivity<LoadingHtmlContract.View, LoadingHtmlPresenter>(), LoadingHtmlContract.View {
    override fun createPresenter(): LoadingHtmlPresenter? = LoadingHtmlPresenter()

    override val layoutId: Int = R.layout.payment_activity_loading_html

    override fun initState() {
        super.initState()
        setActionBarTitle("银联绑卡")
    }

    override fun initData() {
        super.initData()
        val htmlData = intentExtras?.getString("LOAD_HTML_DATA")
        val settings = mWebView?.settings
        settings?.javaScriptEnabled = true
        settings?.setSupportZoom(true)
        settings?.builtInZoomControls = true
        settings?.useWideViewPort = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings?.loadWithOverviewMode = true
        // The page comes from the intent string with no base URL, so nothing is fetched to get the
        // initial page. If the extra is missing, htmlData is null.
        mWebView?.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)
        mWebView?.webViewClient = object : WebViewClient() {
            // Loading the URL here and returning true keeps each navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        //设置js交互
        mWebView?.addJavascriptInterface(JSHook(), "JSView")
    }


    inner class JSHook {
        // 拦截此处的js方法
        @JavascriptInterface
        fun callback() {
            // Page script calling JSView.callback() closes this activity.
            finish()
        }
    }

}
