// Stand-in for Tencent Bugly's crash-report and upgrade SDK: its service can't be had here, so nothing is
// reported and no upgrade is ever found.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
