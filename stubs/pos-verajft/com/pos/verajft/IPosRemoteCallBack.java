// Stand-in for the AIDL callback interface com.pos.verajft.IPosRemoteCallBack of the UnionPay
// mobile-POS helper app: the app's side implements Stub; results come from the helper app only.
package com.pos.verajft;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosRemoteCallBack extends IInterface {

    void onSuccess(String response, String type) throws RemoteException;

    void onError(String code, String msg, String type) throws RemoteException;

    abstract class Stub extends Binder implements IPosRemoteCallBack {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
