// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): there is no push service, so
// initializing it does nothing beyond a log line.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i("PushManager", "initialize: no push service");
    }
}
