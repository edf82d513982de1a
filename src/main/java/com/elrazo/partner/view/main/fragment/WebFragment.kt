/*
 * Hosts a WebView inside a pull-to-refresh layout and shows either a URL or an HTML string taken
 * from its arguments. initData wires everything: initWebView applies settings and the chrome and
 * download handlers, MyWebViewClient registers the "nativeCallback" bridge, and only then is
 * content loaded. Page scripts reach native code through that bridge, which dispatches on an
 * action name, and through the "JSView" object. The page callbacks share the titleChangeAllowed
 * and webVisible flags, the pending file-chooser callbacks wait until onActivityResult answers
 * them, and child web pages opened with REQUEST_WEBVIEW report back whether this page should
 * reload.
 */
package com.elrazo.partner.view.main.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elrazo.partner.R
import com.elrazo.partner.base.BaseFragment
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.user.UserResponse
import com.elrazo.partner.model.event.MachineryEvent
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.ClipboardUtils
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.utils.StringUtils
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import com.elrazo.partner.view.main.update.UpdateAppService
import com.elrazo.partner.widgets.WVJBWebViewClient
import com.elrazo.partner.widgets.WebViewForScroll
import com.tbruyelle.rxpermissions2.RxPermissions

import java.net.URLDecoder

import org.json.JSONException
import org.json.JSONObject

/**
 * webview
 */
class WebFragment : BaseFragment<MvpView, BasePresenter<MvpView>>() {

    /**
     * Request codes that onActivityResult dispatches on: 10001 carries the legacy single-file
     * chooser, 10002 the Lollipop chooser, and 10006 a child web page; they must stay distinct.
     */
    private val REQUEST_CAMERA_SCAN = 10001
    private val REQUEST_FILE_CHOOSE = 10002
    private val REQUEST_WEBVIEW = 10006
    /**
     * Cleared once a page title has been pushed to WebViewActivity, so later titles for the same
     * page do not replace it; onPageFinished sets it back to true when a page offers no usable
     * title.
     */
    var titleChangeAllowed = true
    var errorShown = false
    var url: String? = null
    /**
     * When true, initData sets the view up but loads nothing; it can only be changed inside this
     * class.
     */
    var skipInitialLoad = false
        private set
    // 0 loads the url, anything else loads it as html data
    private var type = 0

    /**
     * Filled by initWebView and nulled in onDetach; the bridge handler and onPageFinished check it
     * for null, so they do nothing after teardown.
     */
    var webView: WebView? = null

    /**
     * Each field holds at most one pending callback. onShowFileChooser answers an older pending
     * one with null before storing the new one, so the page's earlier request is never left
     * waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var uploadFileCallback: ValueCallback<Uri>? = null

    // Whether pull-to-refresh is supported at all
    val refreshSupported: Boolean = true
    // Whether pull-to-refresh is currently enabled
    var refreshEnabled: Boolean = true
    // Whether the web view should be shown once the page has finished
    var webVisible: Boolean = true

    private var userInfo: UserResponse.UserInfo? = null
    private var source = ""
    /**
     * Set through setCode; JSHook.callback compares it with "COLLECT" and "ALIPAY".
     */
    private var code = ""

    companion object {
        private const val TAG = "WebViewFragment"

        /**
         * The url and type are written both to the arguments and to the fields. The fields are
         * used straight away, and the arguments let initData restore them when the system
         * recreates the fragment with empty fields.
         */
        fun newInstance(url: String, type: Int = 0): WebFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putInt("type", type)
            val fragment = WebFragment()
            fragment.arguments = args
            fragment.url = url
            fragment.type = type

            return fragment
        }
    }

    override fun getLayoutId() = R.layout.main_fragment_webview

    override fun createPresenter(): BasePresenter<MvpView>? = null

    /**
     * Sets up the web view, loads the content and registers the js interface.
     */
    override fun initData() {
        super.initData()

        // A null url means the fields were not set directly, so both values are read back from the
        // arguments; a missing type defaults to 0, which means load as a URL.
        if (url == null) {
            url = arguments?.getString("url")
            type = arguments?.getInt("type", 0) ?: 0
        }

        // Must run before the loads below, because it assigns the webView field and applies the
        // settings and chrome client that the first load should use.
        initWebView()

        userInfo = SPUtils.getUserInfo()

        view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.setColorSchemeResources(com.elrazo.partner.R.color.colorTitleBg1)

        if (!refreshSupported)
            view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isEnabled = false

        // This local lookup shadows the webView field for the rest of initData.
        val webView = view?.findViewById<WebViewForScroll>(R.id.webView)

        // The client registers the bridge handler in its constructor, so the bridge is ready
        // before the first page starts loading.
        webViewClient = MyWebViewClient(webView)
        view?.findViewById<WebView>(R.id.webView)?.setWebViewClient(webViewClient)

        // Type 0 treats url as an address. Any other type treats the same string as HTML markup
        // encoded in UTF-8.
        if (!skipInitialLoad) {
            when (type) {
                0 -> webView?.loadUrl(url)
                else -> webView?.loadData(url, "text/html", "utf-8")
            }
        }

        // Exposes JSHook to page scripts under the name JSView, so a script can call
        // JSView.callback().
        webView?.addJavascriptInterface(JSHook(), "JSView")

        // A pull-to-refresh reloads the page. Because isRefreshing is then true, onPageStarted
        // skips showLoading, and onPageFinished stops the spinner.
        view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.setOnRefreshListener {
            view?.findViewById<WebViewForScroll>(R.id.webView)?.reload()
        }
        webView?.setViewGroup(view?.findViewById(R.id.web_view_refresh))

    }

    /**
     * Clears the login info, opens the login page and closes the current page.
     */
    private fun logoutAndFinish() {
        // Passing null clears the stored user info. The login page is opened before this activity
        // finishes, so the user lands on login.
        SPUtils.saveUserInfo(null)
        NavigationManager.openLoginPwd(activity, extraBundle)
        activity?.finish()
    }

    /**
     * Opens a content chooser for the legacy file upload callback.
     */
    private fun showFileChooser(
        uploadFile: ValueCallback<Uri>?,
        acceptType: String?, title: String?
    ) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.type = if (TextUtils.isEmpty(acceptType)) "*/*" else acceptType

        // Stored before launching the chooser, so that onActivityResult can answer it under
        // REQUEST_CAMERA_SCAN.
        uploadFileCallback = uploadFile

        try {
            startActivityForResult(
                Intent.createChooser(i, title),
                REQUEST_CAMERA_SCAN
            )
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }

    inner class MyWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Only the first non-blank title without "http" in it reaches WebViewActivity, because
         * titleChangeAllowed is cleared right after. A title that is really a bare address is
         * skipped and leaves the flag set.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!StringUtils.isBlank(title)) {
                if (title != null && !title.contains("http")) {
                    if (titleChangeAllowed) {
                        titleChangeAllowed = false
                        if (activity is WebViewActivity) {
                            val _activity = activity as WebViewActivity
                            _activity.updateTitle(title, true)
                        }
                    }
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // A request still pending from an earlier chooser is answered with null, which cancels
            // it, before the new callback takes its place.
            if (this@WebFragment.filePathCallback != null) {
                this@WebFragment.filePathCallback?.onReceiveValue(null)
                this@WebFragment.filePathCallback = null
            }

            this@WebFragment.filePathCallback = filePathCallback

            try {
                // The intent is built from the page's own chooser parameters, and its result
                // arrives as REQUEST_FILE_CHOOSE. Returning true promises that onActivityResult
                // will answer the callback. When no activity can handle the intent, the field is
                // cleared and false reports the request as not handled.
                startActivityForResult(fileChooserParams?.createIntent(), REQUEST_FILE_CHOOSE)
            } catch (e: ActivityNotFoundException) {
                this@WebFragment.filePathCallback = null
                return false
            }

            return true
        }

        /**
         * The capture argument is passed on as the chooser's title.
         */
        override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
            showFileChooser(uploadFile, acceptType, capture)
        }
    }

    inner class MyWebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            // Logs every download parameter, then hands the URL to an ACTION_VIEW intent, so
            // another app handles the download itself.
            LogUtils.log(simpleName2, "url=" + url)
            LogUtils.log(simpleName2, "userAgent=" + userAgent)
            LogUtils.log(simpleName2, "contentDisposition=" + contentDisposition)
            LogUtils.log(simpleName2, "mimetype=" + mimetype)
            LogUtils.log(simpleName2, "contentLength=" + contentLength)
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    inner class JSHook {
        @JavascriptInterface
        fun callback() {
            // With code COLLECT or ALIPAY, a MachineryEvent with code 1000026 is posted before the
            // hosting activity finishes; with any other code the activity only finishes.
            val activity = activity as WebViewActivity

            if (code == "COLLECT" || code == "ALIPAY") {
                postEvent(MachineryEvent().apply {
                    this.code = 1000026
                })
            }

            activity.finish()
        }
    }

    var webViewClient: MyWebViewClient? = null
    inner class MyWebViewClient(view: WebView?) : WVJBWebViewClient(view) {

        /**
         * Page messages are JSON with "action", "value", an optional "encode" flag and an optional
         * "next_title". For example {"action":"clipboard","value":"a%2Fb","encode":true} decodes
         * value to "a/b" and copies it to the clipboard.
         */
        init {
            // Handles the actions sent from the page's js
            val nativeCallbackHandler = WVJBWebViewClient.WVJBHandler { data, _ ->
                if (this@WebFragment.webView == null) return@WVJBHandler
                // Logs the raw message before parsing, so malformed payloads still show up in the
                // log.
                LogUtils.log(simpleName2, data?.toString())

                var action = ""
                var value = ""
                try {
                    // Malformed JSON is caught by the outer catch with action still empty, so the
                    // empty-action check below drops the message.
                    val json = JSONObject(data?.toString())

                    action = json.optString("action")

                    var nextTitle = ""
                    var encode = false

                    // If reading or decoding fails, for example on a broken % escape, value is
                    // reset to "" but action is kept, so the action still runs with an empty
                    // value.
                    try {
                        value = json.optString("value")
                        encode = json.optBoolean("encode")
                        nextTitle =
                            if (json.has("next_title")) json.optString("next_title") else ""

                        if (encode) {
                            value = URLDecoder.decode(value, "utf-8")
                            try {
                                if (json.has("next_title") && !nextTitle.isBlank())
                                    nextTitle = URLDecoder.decode(nextTitle, "utf-8")
                            } catch (e: Exception) {

                            }

                        }
                    } catch (e: Exception) {
                        value = ""
                    }

                } catch (e: Exception) {

                }

                // Messages with no action, or with one that could not be parsed, are ignored.
                if (TextUtils.isEmpty(action)) return@WVJBHandler

                // Actions with an empty branch are accepted and ignored, and unknown actions match
                // no branch. "login" and "logout" both clear the session.
                when (action) {
                    "refresh_loan_token" -> {
                        sendTokenToJs()
                    }
                    "login", "logout" -> {
                        logoutAndFinish()
                    }
                    "toNative" -> {

                    }
                    "clipboard" -> {
                        ClipboardUtils.copyText(activity, value)
                    }
                    "hide_header" -> {

                    }
                    "show_header" -> {

                    }
                    "goHome" -> {
                        activity?.finish()
                    }
                    "checkNewVersion" -> {
                        activity?.let { UpdateAppService(it, UpdateAppService.downloadTypeSilent).fetchVersionInfo(true) }
                    }
                    "goto" -> {
                        openUrlPage(value)
                    }
                    "close" -> {
                        // The value is "pre_refresh" or "cancel_pre_refresh" and decides whether
                        // the opener reloads.
                        finishWithRefreshFlag(value)
                    }
                    "cancel_refresh" -> {
                        setRefreshEnabledAndLayout(false)
                    }

                    "restore_refresh" -> {
                        setRefreshEnabledAndLayout(true)
                    }
                }

            }

            // Registered under the name the page's scripts call. sendTokenToJs goes the other way,
            // calling the page's "jsHandler" through this same client.
            registerHandler("nativeCallback", nativeCallbackHandler)

        }

        /**
         * Updates the title and hides the loading state once a page is loaded.
         */
        override fun onPageFinished(view: WebView, url: String) {
            // Pages outside the prefix checked below may set the activity title; pages under it
            // leave the current title alone. A blank title, or one containing "http", re-enables
            // titleChangeAllowed so that onReceivedTitle can apply a later title.
            super.onPageFinished(view, url)

            val newTitle = view.title
            if (!url.startsWith("https://wap-client.example/")) {

                if (newTitle == null || newTitle.isBlank()) {
                    titleChangeAllowed = true
                } else {
                    if (view.title.contains("http")) {
                        titleChangeAllowed = true
                    } else {
                        titleChangeAllowed = false
                        if (activity is WebViewActivity) {
                            val _activity = activity as WebViewActivity
                            _activity.updateTitle(view.title, false)
                        }
                    }
                }
            }
            // webVisible is false only when onReceivedError cleared it for a page under the
            // prefix; in that case the view is not made visible. onPageStarted sets the flag back
            // to true for the next load.
            if (webVisible) {
                if (this@WebFragment.webView != null) {
                    this@WebFragment.webView?.visibility = View.VISIBLE

                    // Stops the pull-to-refresh spinner before hiding the loading state, so
                    // neither indicator is left showing.
                    this@WebFragment.view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isRefreshing = false
                    if (this@WebFragment.view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isRefreshing == false) {
                        hideLoading()
                    }
                }
            }

        }

        /**
         * Shows the loading state unless a pull-to-refresh is running.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            webVisible = true

            // During a pull-to-refresh the spinner already shows progress, so no second indicator
            // is shown. If the layout is missing, the comparison is false and loading is not shown
            // either.
            if (this@WebFragment.view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isRefreshing == false) {
                showLoading()
            }

        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // On Android M and later, the three listed network errors are only logged and then
            // fall through to hiding the indicators. Any other error is ignored unless the current
            // page URL contains the prefix, in which case webVisible is cleared so onPageFinished
            // will not reveal the page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (error.description == "net::ERR_NAME_NOT_RESOLVED" ||
                        error.description == "net::ERR_UNKNOWN_URL_SCHEME" ||
                        error.description == "net::ERR_CONNECTION_RESET")
            ) {
                Log.e(
                    simpleName2, "onReceivedError: code:" + error.errorCode + ", desc:"
                            + error.description + ", request:" + request.url
                )
            } else {
                if (view.url == null || view.url.isBlank())
                    return
                if (!view.url.contains("https://wap-client.example/"))
                    return
                webVisible = false
            }

            hideLoading()

            this@WebFragment.view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isRefreshing = false

        }

        /**
         * Handles phone call links and Alipay scheme links.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // For a link such as "tel:123", indexOf returns -1, so substring(0) keeps the whole
            // string as the dial URI.
            if (url != null && url.startsWith("tel:")) {
                val split = url.substring(url.indexOf("/") + 1)

                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse(split)
                activity?.let {
                    // The permission is requested on every tap, and the call starts only if it is
                    // granted. true is returned at once, so the WebView never tries to load the
                    // tel: link itself.
                    RxPermissions(it)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe {
                            if (it) {
                                startActivity(callIntent)
                            }
                        }
                }

                return true
            }

            // Alipay links are opened by an external app. If launching throws, a dialog offers to
            // install Alipay. Both paths return true, so the WebView never navigates to the
            // scheme.
            if (url!!.startsWith("alipays:") || url.startsWith("alipay")) {

                try {
                    val uri = Uri.parse(url)

                    startActivity(Intent(Intent.ACTION_VIEW, uri))

                } catch (e: Exception) {
                    // Alipay is not installed, offer to download it
                    AlertDialog.Builder(context!!)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装") { dialog, which ->
                            val alipayUrl = Uri.parse("https://d.alipay.com")
                            context!!.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    alipayUrl
                                )
                            )
                        }.setNegativeButton("取消", null).show()

                }

                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Configures the web view and its settings.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Reads the view from BaseFragment's contentView and stores it in the field that the rest
        // of the class relies on.
        this.webView = contentView?.findViewById(R.id.webView)
        this.webView?.setWebChromeClient(MyWebChromeClient())
        this.webView?.setDownloadListener(MyWebViewDownLoadListener())
        // Append the app version to the user agent
        this.webView?.settings?.let {
            // Appends "; PartnerApp/" and the app's version name, so pages can tell they are
            // running inside the app.
            it.userAgentString = it.userAgentString + "; PartnerApp/" + AppUtils.getVersionName(requireContext())
        }
        // Consume long clicks
        this.webView?.setOnLongClickListener { true }

        // Without a web view, the remaining settings are skipped.
        val webSettings = webView?.settings ?: return
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptEnabled = true
        webSettings.savePassword = false
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW // no http content on https pages
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early only for a child web page that did not end with RESULT_OK. Cancelled file
        // choosers still pass, so their pending callbacks get an answer.
        if (resultCode != Activity.RESULT_OK && requestCode == REQUEST_WEBVIEW) return
        when (requestCode) {
            REQUEST_CAMERA_SCAN -> {
                if (uploadFileCallback != null) {
                    // A cancelled chooser has no data, so the page receives null.
                    uploadFileCallback?.onReceiveValue(data?.data)
                    uploadFileCallback = null
                }
            }
            REQUEST_FILE_CHOOSE -> {
                if (filePathCallback == null) return
                // parseResult turns a cancel or an empty result into null for the page. Below
                // Lollipop, the field is only cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                }
                filePathCallback = null
            }
            REQUEST_WEBVIEW -> {
                // Reload when the opened page asked for a refresh
                val isWebAutoRefresh = data?.getBooleanExtra("web_auto_refresh", false)
                        ?: return
                if (isWebAutoRefresh) {
                    webView?.reload()
                }
            }
        }

    }

    /**
     * Detaches and destroys the web view.
     */
    override fun onDetach() {
        // The view is removed from its parent before it is destroyed. Nulling the field makes the
        // bridge handler return early for any message that arrives afterwards.
        super.onDetach()
        val container = webView?.parent
        if (container is ViewGroup) {
            container.removeView(webView)
        }
        if (webView != null) {
            webView?.stopLoading()
            webView?.removeAllViews()
            webView?.destroy()
            webView = null
        }
    }

    override fun onResume() {
        super.onResume()
        // A global flag that is reset before the reload, so it triggers only one reload.
        if (Constants.withdrawal) {
            Constants.withdrawal = false

            webView?.reload()
        }
    }


    /**
     * Sends the current token to the page.
     */
    private fun sendTokenToJs() {
        val json = JSONObject()
        try {
            // Sends {"token": value from getToken()}; if the put fails, an empty object is sent.
            json.put("token", getToken())
        } catch (e: JSONException) {
            Log.e(simpleName2, e.message)
        }

        webViewClient?.callHandler("jsHandler", json)
    }

    /**
     * Opens the given url in a new web page.
     */
    private fun openUrlPage(url: String) {
        // Writes into the shared extraBundle and overwrites any earlier web_url. A null bundle
        // means no URL is added. The request code routes the child's result back to
        // onActivityResult.
        extraBundle?.apply {
            putString("web_url", url)
        }
        NavigationManager.openWebViewFromFragment(this, REQUEST_WEBVIEW, extraBundle)
    }


    /**
     * Closes the hosting activity, telling the caller whether to refresh.
     */
    private fun finishWithRefreshFlag(pattern: String) {
        // Does nothing unless the host is WebViewActivity. Any pattern other than the two listed
        // sends an intent without the extra, which the opener reads as false and does not reload.
        if (activity is WebViewActivity) {
            val intent = Intent()
            when (pattern) {
                "pre_refresh" -> intent.putExtra("web_auto_refresh", true)
                "cancel_pre_refresh" -> intent.putExtra("web_auto_refresh", false)
            }

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Enables or disables pull-to-refresh.
     */
    fun setRefreshEnabledAndLayout(refreshEnabled: Boolean) {
        // Stores the flag and applies it to the layout at once. refreshSupported is checked only
        // in initData.
        this.refreshEnabled = refreshEnabled
        view?.findViewById<SwipeRefreshLayout>(R.id.web_view_refresh)?.isEnabled = refreshEnabled
    }

    fun getCurrentWebView(): WebView? {
        return webView
    }

    fun setSource(source: String?) {
        // In Kotlin, calling toString() on null gives the text "null", so a null source or code is
        // stored as that text.
        this.source = source.toString()
    }

    fun setCode(code: String?) {
        this.code = code.toString()
    }

    /**
     * A missing toolbar title also comes back as the text "null".
     */
    fun getToolbarTitle() = view?.findViewById<TextView>(R.id.toolbar_title)?.text.toString()
}
