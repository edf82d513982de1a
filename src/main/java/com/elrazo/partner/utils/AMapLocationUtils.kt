/*
 * Turns LocationUtil's one-time last-known-location lookup into a longitude/latitude callback, and
 * reports ERROR_NO_LOCATION when the location is null. startLocation sets the flag before calling
 * LocationUtil, which answers within the same call. stopLocation and destroyLocation only clear
 * the flag.
 */
package com.elrazo.partner.utils

import android.content.Context
import android.location.Location

/**
 * 描述: 定位，结果以经纬度回调；取不到位置时回调 onLocationError
 */
class AMapLocationUtils private constructor(private val context: Context, private val listener: AMapLocalListener) {

    interface AMapLocalListener {
        fun onLocationChanged(longitude: Double, latitude: Double)

        fun onLocationError(errorCode: Int, errorInfo: String?)
    }

    /**
     * Results that arrive while this is false are dropped without any callback.
     */
    private var started = false

    fun startLocation() {
        started = true
        LocationUtil.startLocation(context, object : LocationUtil.LocationCallBack {
            override fun onLocationChanged(location: Location?) {
                if (!started) {
                    return
                }
                if (location == null) {
                    listener.onLocationError(ERROR_NO_LOCATION, "定位失败")
                } else {
                    listener.onLocationChanged(location.longitude, location.latitude)
                }
            }
        })
    }

    fun stopLocation() {
        started = false
    }

    fun destroyLocation() {
        started = false
    }

    companion object {
        const val ERROR_NO_LOCATION = 12

        /**
         * The context must not be null, because !! throws on null. The application context is kept
         * instead of the caller's.
         */
        fun getInstance(context: Context?, listener: AMapLocalListener): AMapLocationUtils =
                AMapLocationUtils(context!!.applicationContext, listener)
    }
}
