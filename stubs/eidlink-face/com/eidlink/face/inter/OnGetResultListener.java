// Stand-in for the eIDLink face SDK's OnGetResultListener (com.eidlink.face): the outcome of a scan.
package com.eidlink.face.inter;

public interface OnGetResultListener {
    void onSuccess(String token);

    void onFailed(String code, String message);
}
