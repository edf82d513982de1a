// Stand-in for LeakCanary 1.x (built on the support library, which this androidx build leaves out): the
// app runs in one process with no heap-analysis process, and no leak watcher is installed.
package com.squareup.leakcanary;

import android.app.Application;
import android.content.Context;

public final class LeakCanary {

    private LeakCanary() {
    }

    public static boolean isInAnalyzerProcess(Context context) {
        return false;
    }

    public static void install(Application application) {
    }
}
