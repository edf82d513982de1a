/*
 * Hosts a web page in a WebView with JavaScript and DOM storage enabled, and gives the page a
 * bridge object named JSView. When the page calls JSView.callback, the JSON is posted as event
 * 22210 and the screen closes. Back walks through the page history first.
 */
package com.elrazo.partner.view.payment.activity.paymentWebView

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.event.PaymentWebViewEvent
import kotlinx.android.synthetic.main.payment_activity_web_view.*

/**
 * 扫码付款需跳转时打开的页面（REDIRECT_URL）。页面通过 JS 接口 JSView.callback(json) 交回付款码内容：
 * 以事件 22210（PaymentWebViewEvent.callbackJson）发给付款码 / 首页，由它们继续查询，然后关闭本页。
 */
class PaymentWebViewActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int = R.layout.payment_activity_web_view

    override fun createPresenter(): BasePresenter<MvpView>? = null

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initViews() {
        super.initViews()
        setActionBarTitle("付款")
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.webViewClient = WebViewClient()
        mWebView.addJavascriptInterface(JSHook(), "JSView")
        mWebView.loadUrl(intentExtras?.getString("REDIRECT_URL").orEmpty())
    }

    inner class JSHook {
        @JavascriptInterface
        fun callback(json: String?) {
            // JavaScript interface methods run on a WebView background thread, so posting and
            // finishing are moved to the UI thread.
            runOnUiThread {
                val event = PaymentWebViewEvent()
                event.code = 22210
                event.callbackJson = json
                postEvent(event)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back only leaves the screen once the page has no history left.
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }
}
