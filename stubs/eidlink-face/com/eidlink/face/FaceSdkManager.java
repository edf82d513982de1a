// Stand-in for the eIDLink face-recognition SDK (com.eidlink.face): there is no face scanner, so
// every scan ends as cancelled through onFailed, on the main thread after start returns. The
// scan settings are kept as given.
package com.eidlink.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eidlink.face.inter.OnGetResultListener;

public class FaceSdkManager {

    private static boolean[] model = new boolean[4];
    private static int modelType;
    private static int detectionTime;

    private FaceSdkManager() {
    }

    public static void setModel(boolean model1, boolean model2, boolean model3, boolean model4, int type) {
        model = new boolean[]{model1, model2, model3, model4};
        modelType = type;
    }

    public static void setDetectionTime(int seconds) {
        detectionTime = seconds;
    }

    public static void start(Context context, OnGetResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("cancel", "刷脸已取消：没有人脸识别设备"));
    }
}
