// Stand-in for the old blankj utilcode BarUtils (com.blankj.utilcode.util): status-bar colour and
// icon mode. setStatusBarColor lets the layout run up under the status bar, so the screen's title
// bar gets the status bar's height as top margin with addMarginTopEqualStatusBarHeight.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

public final class BarUtils {

    /** View tag key marking a view whose margin was already raised (top byte >= 2, as keys must be). */
    private static final int KEY_OFFSET = 0xFF00_B001;

    private BarUtils() {
    }

    /** Paints the status bar in color darkened by alpha (0 keeps color, 255 gives black). */
    @SuppressWarnings("deprecation")
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        float keep = 1 - alpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f)));
    }

    /** Dark status-bar icons (for a light bar) when lightMode, else light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightMode);
    }

    /** Moves the view down by the status bar's height, once. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        if (view.getTag(KEY_OFFSET) != null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.topMargin += statusBarHeight();
            view.setLayoutParams(margins);
            view.setTag(KEY_OFFSET, true);
        }
    }

    private static int statusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
