// Stand-in for the POS terminal SDK class com.a.a.c.a (name as shrunk in the vendor's jar): a(Context)
// answers the device serial number, here the one Android reports (android.os.Build.SERIAL).
package com.a.a.c;

import android.content.Context;
import android.os.Build;

public class a {

    private a() {
    }

    @SuppressWarnings("deprecation")
    public static String a(Context context) {
        return Build.SERIAL;
    }
}
