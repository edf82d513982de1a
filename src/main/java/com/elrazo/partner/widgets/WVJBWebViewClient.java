/*
 * On construction, enables JavaScript on the WebView and installs the "WVJBInterface" object. Page
 * calls to send are posted to the main thread and routed by handler name to handlers added through
 * registerHandler. Handler replies and native calls from callHandler go back to the page by
 * evaluating script. Malformed messages, unknown handler names and JSON errors are dropped
 * silently.
 */
package com.elrazo.partner.widgets;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 网页与原生互调的桥。页面调用 window.WVJBInterface.send(JSON.stringify({handlerName, data, callbackId}))，
 * 原生按 handlerName 交给 registerHandler 注册的处理器；处理器回调的结果以
 * WebViewJavascriptBridge._handleMessageFromObjC({responseId, responseData}) 送回页面。
 */
public class WVJBWebViewClient extends WebViewClient {

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    private final WebView webView;
    /**
     * Registering a name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        // With a null WebView nothing is installed, and callHandler and replies do nothing.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new BridgeInterface(), "WVJBInterface");
        }
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * 原生主动调用页面注册的处理器：WebViewJavascriptBridge._handleMessageFromObjC({handlerName, data})
     */
    public void callHandler(String handlerName, Object data) {
        if (webView == null) {
            return;
        }
        // If building the JSON fails, the call is dropped without notice.
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
        } catch (JSONException e) {
            return;
        }
        // The JSON text is quoted, so the page function receives it as a string; the script result
        // is ignored.
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromObjC(" + JSONObject.quote(message.toString()) + ");", null);
    }

    private void dispatch(String message) {
        final JSONObject json;
        try {
            // Invalid JSON is dropped. A missing handlerName becomes "" and finds a handler only
            // if one was registered under "".
            json = new JSONObject(message);
        } catch (JSONException e) {
            return;
        }
        WVJBHandler handler = handlers.get(json.optString("handlerName"));
        if (handler == null) {
            return;
        }
        // With no callbackId, replies from the handler are discarded.
        final String callbackId = json.optString("callbackId", null);
        // The handler may call back later or more than once, and each call evaluates one script on
        // the page.
        handler.request(json.opt("data"), new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                if (callbackId == null || webView == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromObjC(" + JSONObject.quote(response.toString()) + ");", null);
            }
        });
    }

    private class BridgeInterface {
        @JavascriptInterface
        public void send(final String message) {
            // JavascriptInterface methods run on a background thread, so dispatch is posted to the
            // main looper, where WebView calls such as evaluateJavascript must run.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(message);
                }
            });
        }
    }
}
