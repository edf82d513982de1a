/*
 * Shows the page at the trade module's URL in a WebView. Only when the result extra equals "0"
 * does it expose a JavaScript object named fuyu, whose call forwards its string to the listener
 * and then closes the screen. The listener is a static field, so it must be set before the page
 * calls back, and every instance shares it.
 */
package com.pos.fuyu.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pos.fuyu.listener.WebViewInterfaceListenter;
import com.pos.fuyu.module.TradeModule;

/**
 * 刷脸 H5 页面：加载 module 的 url。
 * result 为 "0" 时页面通过 JS 接口 fuyu.loadWebViewClick(json) 回传订单号，交给监听后关闭；
 * 为 "1" 时只展示刷脸确认后返回的页面。
 */
public class WebViewActivity extends Activity {

    private static WebViewInterfaceListenter webViewInterfaceListener;

    public static void setWebViewInterfaceListener(WebViewInterfaceListenter listener) {
        webViewInterfaceListener = listener;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if ("0".equals(getIntent().getStringExtra("result"))) {
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void loadWebViewClick(final String result) {
                    // JavaScript interface methods run on a WebView background thread, so the
                    // listener call and finish are moved to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webViewInterfaceListener != null) {
                                webViewInterfaceListener.loadWebViewClick(result);
                            }
                            finish();
                        }
                    });
                }
            }, "fuyu");
        }
        TradeModule module = (TradeModule) getIntent().getSerializableExtra("module");
        // With no module or no URL, the WebView stays blank.
        if (module != null && module.getUrl() != null) {
            webView.loadUrl(module.getUrl());
        }
    }
}
