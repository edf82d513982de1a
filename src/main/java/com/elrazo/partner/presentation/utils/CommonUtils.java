/*
 * Reads verification flags through a new Preferences instance on each call and turns them into a
 * step code or a yes/no finish decision. It also formats the request time and the home-screen date
 * text, and finds the device's IPv4 address. Every method is static and keeps no state. A flag
 * value matching none of the cases, null included, falls through the equals checks without error.
 */
package com.elrazo.partner.presentation.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.elrazo.partner.appl.MyApp;
import com.elrazo.partner.data.pref.Preferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * 请求公共参数（时间、IP）、首页日期文字，以及按缓存的认证标志决定去向。
 * 标志取自 u/PartnerInfo：vfyidcardflag 0 已提交待审核、1 未认证、2 已认证、3 认证失败；
 * vfysetlcardflag 1 认证中、2 已认证、3 认证失败、其他为未提交；paypwdflag "1" 为已设提现密码。
 */
public class CommonUtils {

    private static Preferences preferences() {
        return new Preferences((MyApp) MyApp.Companion.instance());
    }

    /**
     * 认证进度：0 实名审核中，1 未实名，2 实名失败，3 未提交结算卡，4 结算卡认证失败，5 已完成。
     */
    public static int vfyClick() {
        Preferences preferences = preferences();
        String idFlag = preferences.getStringSharedPreferencesData("vfyidcardflag");
        String setlFlag = preferences.getStringSharedPreferencesData("vfysetlcardflag");
        // The ID flag is checked before the card flag, so the card flag matters only once the ID
        // flag is "2". For example, ID "2" with card "" gives 3, ID "2" with card "1" gives 5, and
        // ID "1" or any unknown value gives 1.
        if ("0".equals(idFlag)) {
            return 0;
        } else if ("3".equals(idFlag)) {
            return 2;
        } else if (!"2".equals(idFlag)) {
            return 1;
        } else if ("3".equals(setlFlag)) {
            return 4;
        } else if (!"1".equals(setlFlag) && !"2".equals(setlFlag)) {
            return 3;
        }
        return 5;
    }

    /**
     * 实名提交后：结算卡已提交（认证中或已认证）则流程完成。
     */
    public static boolean checkIdCanFinish() {
        String setlFlag = preferences().getStringSharedPreferencesData("vfysetlcardflag");
        return "1".equals(setlFlag) || "2".equals(setlFlag);
    }

    /**
     * 结算卡提交后：已设提现密码则流程完成。
     */
    public static boolean checkSetlCanFinish() {
        return "1".equals(preferences().getStringSharedPreferencesData("paypwdflag"));
    }

    /**
     * 请求时间，yyyyMMddHHmmss。
     */
    public static String getFormatTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 今天的日期，如 "12月16日"。
     */
    public static String getMonthTime() {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /**
     * 今天是星期几，如 "星期三"。
     */
    public static String getWeekOfDate() {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
        // array, e.g. Wednesday is 4 and picks index 3.
        return weekDays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 本机 IPv4 地址：连着 WiFi 时取 WiFi 地址，否则取第一个非回环网卡地址；都没有时为空串。
     */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A zero address means WiFi is on but holds no address, so the method falls back to
        // scanning the network interfaces.
        if (wifiManager != null && wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo() != null
                && wifiManager.getConnectionInfo().getIpAddress() != 0) {
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // The int stores the first number of the dotted address in its lowest byte, so the
            // bytes are taken from low to high.
            return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
        }
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed.
            // A NullPointerException from a null enumeration is caught along with SocketException,
            // so the method then ends with the empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
