/*
 * Holds the string callback type that HttpUtil reports to.
 */
package com.pos.fuyu.http;

/**
 * HttpUtil 的请求回调
 */
public class CallBackUtil {

    /**
     * 以字符串返回响应体。在网络线程回调，界面操作需自行切回主线程。
     */
    public static abstract class CallBackString {

        /**
         * 请求失败：code 为 HTTP 状态码，连接失败或地址无效时为 -1
         */
        public abstract void onFailure(int code, String errorMessage);

        /**
         * HttpUtil calls this for 2xx responses, and passes an empty string when there is no body.
         */
        public abstract void onResponse(String response);
    }
}
