/*
 * Stateless UI helpers, except for one shared static permission callback. getPermissions reports
 * grants to whichever callback setCallBack stored last.
 */
package com.elrazo.partner.presentation.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elrazo.partner.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 界面常用工具：金额换算（分→元、分→万元）、头像、证件有效期和运行时权限。
 */
public class Utils {

    /**
     * 权限申请通过后按请求时的标记回调。
     */
    public interface PermissionCall {
        void permissionGranted(String permissionName);
    }

    /**
     * Only one callback exists for the whole app. Each setCallBack replaces it, and every later
     * grant goes to the latest one.
     */
    private static PermissionCall permissionCall;

    /**
     * 分转元，保留两位小数；空值为 "0.00"。
     */
    public static String changeF2Y(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // Example: "12345" gives "123.45", and "5" gives "0.05". Text that is not a number makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal(amount).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 分转万元，保留两位小数；空值为 "0.00"。
     */
    public static String changeF2WY(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // Divides by 100 fen per yuan × 10,000 yuan. Example: "123456789" gives 123.456789, which
        // rounds half-up to "123.46".
        return new BigDecimal(amount).divide(new BigDecimal(1000000), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 头像：编号 "1"~"4" 为内置头像，其余按图片地址加载。
     */
    public static Object setHeadIcon(String icon) {
        if ("1".equals(icon)) {
            return R.mipmap.icon_avatar1;
        } else if ("2".equals(icon)) {
            return R.mipmap.icon_avatar2;
        } else if ("3".equals(icon)) {
            return R.mipmap.icon_avatar3;
        } else if ("4".equals(icon)) {
            return R.mipmap.icon_avatar4;
        }
        // Returns an Integer resource id or the original string (possibly null), so the caller's
        // image loader must accept either type.
        return icon;
    }

    /**
     * 身份证有效期（如 "2010.01.01-2030.01.01" 或 "…-长期"）的截止日不早于今天时返回 true。
     */
    public static boolean checkExpireDateValid(String period) {
        if (TextUtils.isEmpty(period)) {
            return false;
        }
        // Takes the text after the last '-'; with no '-', the whole string is used.
        String end = period.substring(period.lastIndexOf('-') + 1).trim();
        if (end.contains("长期")) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        try {
            // Strips everything but digits, so "2030.01.01" becomes "20300101".
            Date endDate = format.parse(end.replaceAll("[^0-9]", ""));
            // Formatting and reparsing today drops the time of day, so an end date equal to today
            // still counts as valid.
            Date today = format.parse(format.format(new Date()));
            return !endDate.before(today);
        } catch (ParseException e) {
            return false;
        }
    }

    public static void setCallBack(PermissionCall call) {
        permissionCall = call;
    }

    /**
     * 申请一项权限：通过后回调 setCallBack 设置的对象（带上 tag），被拒时提示 tip。
     */
    public static void getPermissions(FragmentActivity activity, String permission, String tip, String tag) {
        // RxPermissions emits one boolean for the single permission; the tag is passed through
        // unchanged to identify the request.
        new RxPermissions(activity).request(permission).subscribe(granted -> {
            if (granted) {
                if (permissionCall != null) {
                    permissionCall.permissionGranted(tag);
                }
            } else {
                Tips.tipShort(activity, tip);
            }
        });
    }
}
