/*
 * Sends one log record as a form POST and only writes the outcome to Logcat.
 */
package com.pos.fuyu.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.pos.fuyu.module.CollectLogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 收集日志上送（结果只记入 Logcat，不影响交易流程）
 */
public class HttpCollectLog {

    private static final String TAG = "fy.pos.com";

    public static void sendCollectLog(CollectLogBean collectLogBean) {
        Map<String, String> paramsMap = new HashMap<>();
        // fastjson turns the bean's getters into one JSON string, which is posted as the single
        // form field data; null fields are left out.
        paramsMap.put("data", JSON.toJSONString(collectLogBean));
        // For an unparsable URL, onFailure runs at once on the caller's thread. Otherwise the
        // callbacks come later on the HTTP thread, which is enough here because they only log.
        HttpUtil.post(HttpUrl.COLLECT_LOG, paramsMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                Log.d(TAG, "收集日志上送失败 code=" + code + " ,errorMessage=" + errorMessage);
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "收集日志上送结果=" + response);
            }
        });
    }
}
