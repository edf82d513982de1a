/*
 * Wraps one shared OkHttpClient: post builds a form body and headers, get appends query
 * parameters, and both hand the request to enqueue, which reports back through CallBackString. A
 * URL that cannot be parsed is reported through onFailure with code -1, synchronously and before
 * any request exists. Every other outcome arrives asynchronously on OkHttp's callback thread.
 */
package com.pos.fuyu.http;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步 HTTP 请求（表单 POST / 带参数 GET），结果交给 CallBackUtil.CallBackString
 */
public class HttpUtil {

    /**
     * One client serves all calls, so requests share its connection pool and thread pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, Map<String, String> paramsMap, CallBackUtil.CallBackString callBack) {
        post(url, paramsMap, Collections.<String, String>emptyMap(), callBack);
    }

    /**
     * headerMap 的每一项作为请求头上送
     */
    public static void post(String url, Map<String, String> paramsMap, Map<String, String> headerMap,
                            CallBackUtil.CallBackString callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Entries with a null value are left out of the form body.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            if (entry.getValue() != null) {
                // header replaces an earlier value with the same name instead of adding a second
                // one; null values are left out.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onFailure(-1, "无效的请求地址: " + url);
            return;
        }
        enqueue(builder.url(httpUrl).post(body.build()).build(), callBack);
    }

    public static void get(String url, Map<String, String> paramsMap, CallBackUtil.CallBackString callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onFailure(-1, "无效的请求地址: " + url);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            // Values are not filtered here, and OkHttp encodes each name and value, so {a=1, b=x
            // y} becomes ?a=1&b=x%20y.
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    private static void enqueue(Request request, final CallBackUtil.CallBackString callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellation all arrive here as -1; the message
                // may be null.
                callBack.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so a non-2xx body is read and
                // then dropped. The callback gets the status code and reason phrase instead, for
                // example 500 with its status text.
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callBack.onResponse(body);
                } else {
                    callBack.onFailure(response.code(), response.message());
                }
            }
        });
    }
}
