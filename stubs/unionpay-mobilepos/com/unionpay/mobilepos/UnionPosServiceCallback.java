// Stand-in for the AIDL callback interface com.unionpay.mobilepos.UnionPosServiceCallback of the
// UnionPay mobile-POS device service: UPPosAddon implements Stub; only the device service calls it.
package com.unionpay.mobilepos;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UnionPosServiceCallback extends IInterface {

    void onResult(int businessType, String resultStr) throws RemoteException;

    void onProgress(int businessType, String progressStr) throws RemoteException;

    void onError(int businessType, String errorCode, String errorDesc) throws RemoteException;

    abstract class Stub extends Binder implements UnionPosServiceCallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
