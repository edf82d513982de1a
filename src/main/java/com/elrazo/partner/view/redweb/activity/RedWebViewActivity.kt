/*
 * Shows a web page in a screen whose back behaviour depends on the "source" extra. initState reads
 * the URL, source and optional title from the intent extras, configures the WebView and loads the
 * page. The back key and the close icon first step back through the WebView's history. When no
 * history is left, source "1" falls through to the default back handling, and any other source
 * opens the main screen and finishes this one.
 */
package com.elrazo.partner.view.redweb.activity

import android.app.Instrumentation
import android.graphics.Bitmap
import android.view.KeyEvent
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.activity_red_webview.*

/**
 * description: 抢红包web页面
 */
class RedWebViewActivity : BackBaseActivity<RedWebViewContract.View, RedWebViewPresenter>(),
        RedWebViewContract.View {

    private var userInfo: UserResponse.UserInfo? = null
    // "1" is the default when the extra is absent. Every other value makes leaving the page open
    // the main screen instead of simply going back.
    var source = "1"
    override fun initState() {
        super.initState()
        userInfo = SPUtils.getUserInfo()
        // A missing URL extra becomes an empty string, and that empty string is still passed to
        // loadUrl below.
        val codeUrl = intentExtras?.getString("webUrl") ?: ""
        source = intentExtras?.getString("source") ?: "1"
        // The title is applied only when the extra is present and non-empty, so a missing title
        // leaves the current action bar title unchanged.
        if (null != intentExtras?.getString("web_title") && !intentExtras?.getString("web_title").isNullOrEmpty()) {
            setActionBarTitle(intentExtras?.getString("web_title"))
        }
        initWebView()
        webView.loadUrl(codeUrl)
    }

    private fun initWebView() {
        webView.webChromeClient = webChromeClient
        webView.webViewClient = webViewClient
        val mWebSettings = webView.settings
        //Support js
        mWebSettings.javaScriptEnabled = true
        //web缓存模式
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // 去除UI上的放大缩小图标
        mWebSettings.setSupportZoom(false)
        mWebSettings.builtInZoomControls = false
        // The user agent is replaced entirely, not appended to, so the page sees only this value.
        mWebSettings.userAgentString = "redenvelopes"
        //设置缓存
        mWebSettings.setAppCacheEnabled(true)
        //设置可以使用localStorage
        mWebSettings.domStorageEnabled = true
        mWebSettings.supportMultipleWindows()
        mWebSettings.allowContentAccess = true

        //自适应屏幕
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true)

        mWebSettings.setLoadsImagesAutomatically(true)

    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView?, url: String) {
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private val webChromeClient = object : WebChromeClient() {

        // Every alert is confirmed at once and true is returned, so no dialog appears and the
        // page's script carries on as if OK had been pressed.
        override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            result?.confirm()
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            tv_title.text = title
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

    }

    override fun createPresenter(): RedWebViewPresenter? {
        return RedWebViewPresenter()
    }

    override val layoutId: Int
        get() = R.layout.activity_red_webview

    override fun initData() {
        super.initData()
        // For source "1" the close icon acts exactly like the hardware back key, so it pops
        // WebView history first. For other sources it skips the history and goes straight to the
        // main screen.
        iv_close.setOnClickListener {
            if (source == "1") {
                webViewBackUpPage(KeyEvent.KEYCODE_BACK)
            } else {
                NavigationManager.openMain(this, this.navigationParams)
                finish()
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Web history takes priority. After following two links, two back presses return to the
        // first page before the activity itself reacts.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // Non-back keys always get the default handling. Only a back press with empty history and
        // a source other than "1" is consumed here.
        return if (source == "1" || keyCode != KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event)
        } else {
            NavigationManager.openMain(this, this.navigationParams)
            finish()
            true
        }
    }

    private fun webViewBackUpPage(keyCode: Int) {
        object : Thread() {
            override fun run() {
                try {
                    // sendKeyDownUpSync must not run on the main thread, hence the separate
                    // thread. The synthetic key then arrives in onKeyDown like a real back press.
                    val inst = Instrumentation()
                    inst.sendKeyDownUpSync(keyCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }.start()
    }


    /**
     * 沉浸式状态栏
     */
    override fun initStatusBarPadding() {
        // Paints the status bar colorWhite over the content, since fitsSystemWindows is off.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorWhite)
                .init()
    }

}
