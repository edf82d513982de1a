/*
 * Static helpers for Android logging, uppercase hex conversion, XOR-combining two hex keys, and
 * moving between Bundles and JSON strings. mergeKey goes through hexToBytes and bytesToHex.
 * toRequestBundle uses bundleToString, so a request's fields other than apiName travel as one JSON
 * string.
 */
package com.unionpay.pos;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UPPosAddon 的日志、十六进制与 Bundle/字符串转换
 */
public class StringUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        Log.v(tag, msg);
    }

    /**
     * 两段十六进制串逐字节异或，长度取较短者
     */
    public static String mergeKey(String key1, String key2) {
        byte[] b1 = hexToBytes(key1);
        byte[] b2 = hexToBytes(key2);
        // The result is as long as the shorter key, so "0F0F" merged with "FFFFFF" gives "F0F0".
        byte[] merged = new byte[Math.min(b1.length, b2.length)];
        for (int i = 0; i < merged.length; i++) {
            merged[i] = (byte) (b1[i] ^ b2[i]);
        }
        return bytesToHex(merged);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // A negative byte sign-extends under >>, so the mask keeps only the high nibble:
            // (byte) 0xAB gives index 10, which is "A".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character, so "ABC" gives the one byte 0xAB. A
        // non-hex pair makes parseInt throw NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Bundle 转为 JSON 对象字符串（值取 toString）；空 Bundle 为 ""
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // JSONObject.NULL keeps a key whose value is null. Every other value, nested or
                // not, becomes its toString text.
                json.put(key, value == null ? JSONObject.NULL : value.toString());
            }
        } catch (JSONException e) {
            // After a JSONException, the keys put so far are still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * JSON 对象字符串转为 Bundle（值都作为字符串）；不是 JSON 时放在 "result"
     */
    public static Bundle stringToBundle(String str) {
        Bundle bundle = new Bundle();
        try {
            JSONObject json = new JSONObject(str);
            JSONArray names = json.names();
            // names() is null for an empty object; this guard turns that case into an empty
            // Bundle.
            for (int i = 0; names != null && i < names.length(); i++) {
                String key = names.getString(i);
                bundle.putString(key, json.optString(key));
            }
        } catch (JSONException e) {
            // Any text that does not parse as a JSON object is kept whole under "result".
            bundle.putString("result", str);
        }
        return bundle;
    }

    /**
     * 列表转为 JSON 数组字符串
     */
    public static String listToString(List<String> list) {
        return new JSONArray(list).toString();
    }

    /**
     * 发送数据接口的请求格式：apiName 之外的字段合成 JSON 放在 "data"
     */
    public static Bundle toRequestBundle(Bundle bundle) {
        // Works on a copy so the caller's bundle keeps its apiName.
        Bundle data = new Bundle(bundle);
        data.remove("apiName");
        Bundle request = new Bundle();
        // A missing apiName becomes the string "null".
        request.putString("apiName", String.valueOf(bundle.get("apiName")));
        request.putString("data", bundleToString(data));
        return request;
    }
}
