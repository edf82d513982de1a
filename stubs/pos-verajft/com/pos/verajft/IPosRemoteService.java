// Stand-in for the AIDL interface com.pos.verajft.IPosRemoteService of the UnionPay mobile-POS helper
// app ("交易安全控件", package com.pos.verajft). The helper app is a separate device app that this
// build cannot hold: nothing implements the service, and asInterface gives an object only for a
// binder that is itself an IPosRemoteService (never the case without the helper app).
package com.pos.verajft;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosRemoteService extends IInterface {

    void pay(String tradeInfo) throws RemoteException;

    void registerCallBack(IPosRemoteCallBack callBack) throws RemoteException;

    void unregisterCallBack(IPosRemoteCallBack callBack) throws RemoteException;

    abstract class Stub extends Binder implements IPosRemoteService {

        public static IPosRemoteService asInterface(IBinder binder) {
            return binder instanceof IPosRemoteService ? (IPosRemoteService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
