/*
 * Shows a web page whose address and title come from the intent extras "HTML_URL" and
 * "HTML_TITLE", inside a WebView. The WebView has JavaScript, DOM storage, geolocation and
 * zoom-to-fit layout turned on. A JSHook object is exposed to the page as "JSView", and its
 * callback method lets the page close the activity. No presenter is created.
 */
package com.elrazo.partner.view.mine.activity.html

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.AppUtils
import kotlinx.android.synthetic.main.mine_activity_local_html.*

class LocalHtmlActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    private var htmlUrl: String? = null

    override val layoutId: Int get() = R.layout.mine_activity_local_html

    override fun initState() {
        super.initState()
        htmlUrl = intentExtras?.getString("HTML_URL")
        setActionBarTitle(intentExtras?.getString("HTML_TITLE"))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = mWebView?.settings
        // Adds the app version name to the default user agent, so the server can tell requests
        // from inside the app.
        webSettings?.userAgentString = "${webSettings?.userAgentString}; ExampleApp/${AppUtils.getVersionName(this)}"

        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        mWebView?.setOnLongClickListener {
            true
        }

        webSettings?.apply {
            setSupportZoom(true)
            //设置内置的缩放控件，若为false，则该WebView不可缩放
            builtInZoomControls = false
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//设置网页自适应屏幕大小
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }
        webSettings?.apply {
            // 是否使用密码表单自动填充
            savePassword = false
            // 是否使用 saveFormData 功能
            saveFormData = true
            setGeolocationEnabled(true)
            domStorageEnabled = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    /** 加载本地H5 */
    override fun initViews() {
        super.initViews()
        initWebView()
        mWebView?.loadUrl(htmlUrl)
        // The page's script reaches this hook as JSView.
        mWebView?.addJavascriptInterface(JSHook(), "JSView")

    }

    inner class JSHook{
        /**
         * Since API 17, only methods marked with this annotation can be called from page
         * JavaScript. WebView calls them on a thread of its own, not the UI thread.
         */
        @JavascriptInterface
        fun callback(){
            finish()
        }
    }

    override fun createPresenter(): BasePresenter<MvpView>? {
        // Returning null means this screen works without any presenter.
        return null
    }
}
