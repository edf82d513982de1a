// Stand-in for Umeng analytics' MobclickAgent: page visits are counted by an analytics service that can't
// be had here, so they go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
