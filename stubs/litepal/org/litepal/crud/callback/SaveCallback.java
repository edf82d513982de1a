// Stand-in for LitePal's SaveCallback (org.litepal): told on the main thread whether a save worked.
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
