/*
 * Looks up the device's last known location once, with no request for a new fix. It passes the
 * result, or null, to the callback before returning.
 */
package com.elrazo.partner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * 描述: 取设备最近一次的位置（网络或 GPS），没有权限或没有位置时回调 null
 */
object LocationUtil {

    interface LocationCallBack {
        fun onLocationChanged(location: Location?)
    }

    @SuppressLint("MissingPermission")
    fun startLocation(context: Context, callBack: LocationCallBack) {
        // The network provider is tried first. GPS is used only when that result is null or that
        // provider is missing. A missing permission raises SecurityException, which ends in null.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val location = try {
            (try { manager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) } catch (e: IllegalArgumentException) { null })
                    ?: manager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (e: SecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        callBack.onLocationChanged(location)
    }
}
