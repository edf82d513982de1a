/*
 * Reads two named strings from the application's manifest meta-data, the merchant triple DES key
 * and an RSA public key, through one shared lookup that never returns null.
 */
package com.pos.fuyu.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 收单机构分配的密钥，配置在 AndroidManifest 的 application meta-data 中；未配置时为 ""
 */
public class KeyUtils {

    /**
     * 商户 3DES 密钥（解密 TradeModule.additionalInfo）
     */
    public static String getKey(Context context) {
        return getMetaData(context, "FUYU_MERCHANT_KEY");
    }

    /**
     * RSA 公钥（Base64 的 X.509 编码）
     */
    public static String getRsa(Context context) {
        return getMetaData(context, "FUYU_RSA_PUBLIC_KEY");
    }

    private static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest declares no meta-data at all. Bundle.getString
            // returns null for an absent name and for a value that is not a string, such as a
            // number; every such case ends as "".
            String value = metaData == null ? null : metaData.getString(name);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
