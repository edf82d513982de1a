/*
 * Asks NotificationManagerCompat whether this app's notifications are allowed; it returns false
 * when the user has turned them off.
 */
package com.elrazo.partner.presentation.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 本应用的通知是否打开。
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
