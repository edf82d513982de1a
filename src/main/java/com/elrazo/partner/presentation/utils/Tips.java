/*
 * Shows a toast with the given text, at short or long duration. Each call creates and shows a new
 * toast.
 */
package com.elrazo.partner.presentation.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示。
 */
public class Tips {

    public static void tipShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void tipLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
