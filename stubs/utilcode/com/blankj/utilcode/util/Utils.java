// Part of the stand-in for the old blankj utilcode (com.blankj.utilcode.util): the running
// Application, which the utilities below need. The app never calls Utils.init, so it is asked of
// the framework (ActivityThread.currentApplication, reachable on devices and under Robolectric).
package com.blankj.utilcode.util;

import android.annotation.SuppressLint;
import android.app.Application;

final class Utils {

    private Utils() {
    }

    @SuppressLint("PrivateApi")
    static Application getApp() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
        throw new IllegalStateException("no running Application");
    }
}
