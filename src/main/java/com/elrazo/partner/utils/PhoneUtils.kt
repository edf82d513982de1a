/*
 * Validates mainland mobile numbers and collects device identifiers and the local IPv4 address.
 * getSerialNumber falls back to getImei, which reads ANDROID_ID, so both methods can return the
 * same string. A failure gives an empty string, not null.
 */
package com.elrazo.partner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface

/**
 * 描述: 设备信息与手机号校验
 */
object PhoneUtils {

    /**
     * Eleven digits, starting with 1 and then 3 to 9. matches() needs the whole string to fit, so
     * a number with a +86 prefix or with spaces is rejected.
     */
    private val MOBILE_REGEX = Regex("^1[3-9]\\d{9}$")

    /**
     * 设备标识（取不到 IMEI 时用 ANDROID_ID）
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getImei(context: Context?): String {
        if (context == null) {
            return ""
        }
        // The value is the Settings.Secure ANDROID_ID. A null context or a null from the provider
        // gives an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 设备序列号
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getSerialNumber(context: Context?): String {
        val serial = try {
            @Suppress("DEPRECATION")
            Build.SERIAL
        } catch (e: SecurityException) {
            null
        }
        // A serial that is null (including after a SecurityException), empty or Build.UNKNOWN
        // falls back to getImei.
        return if (serial.isNullOrEmpty() || serial == Build.UNKNOWN) getImei(context) else serial
    }

    /**
     * 是否为 11 位大陆手机号
     */
    fun isMobileNumber(phone: String?): Boolean = phone != null && MOBILE_REGEX.matches(phone)

    /**
     * The infix `and` binds tighter than >=, so the mask isolates the size bits first. Both LARGE
     * and XLARGE count as a tablet.
     */
    fun isTablet(context: Context): Boolean =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * 本机 IPv4 地址，取不到时为空串
     */
    fun getIpAddress(): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                for (address in networkInterface.inetAddresses) {
                    // Loopback addresses are skipped. A host address containing ':' is IPv6, so
                    // the first address without a colon is returned.
                    if (!address.isLoopbackAddress && address.hostAddress?.contains(':') == false) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            // Any error, including a failed interface enumeration, is logged and ends in the empty
            // string below.
            LogUtils.e("PhoneUtils", e.message)
        }
        return ""
    }
}
