// Stand-in for the old blankj utilcode ScreenUtils (com.blankj.utilcode.util): screen modes.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Hides the status bar for the activity's window. */
    @SuppressWarnings("deprecation")
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
