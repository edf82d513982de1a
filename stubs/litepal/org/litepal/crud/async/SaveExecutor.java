// Stand-in for LitePal's SaveExecutor (org.litepal): the pending answer of an async save, handed to
// the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor {

    private final boolean success;

    public SaveExecutor(boolean success) {
        this.success = success;
    }

    public void listen(SaveCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(success));
    }
}
