// Stand-in for AndroidAutoSize (me.jessyan.autosize): screen-size adaptation is left out; screens
// keep the densities Android gives them. The setup calls are accepted and do nothing.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
    }

    public static void checkAndInit(Application application) {
    }
}
