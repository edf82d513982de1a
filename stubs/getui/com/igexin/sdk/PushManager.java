// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): there is no push service, so
// initializing it and registering the app's intent service do nothing beyond a log line.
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

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        Log.i("PushManager", "registerPushIntentService: " + userIntentService.getName());
    }
}
