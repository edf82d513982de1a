// Stand-in for the AIDL interface com.unionpay.mobilepos.UnionPosService of the UnionPay mobile-POS
// device service (package com.unionpay.mobileposservice). The service is a separate device app:
// nothing implements it here, so UPPosAddon never gets bound. Every command takes the encrypted
// request string(s) and answers an int status; results arrive through UnionPosServiceCallback.
package com.unionpay.mobilepos;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface UnionPosService extends IInterface {

    void registerCallback(UnionPosServiceCallback callback) throws RemoteException;

    void unregisterCallback(UnionPosServiceCallback callback) throws RemoteException;

    int initialize() throws RemoteException;

    int initWithParams(String params) throws RemoteException;

    int initH5(String params) throws RemoteException;

    int initBlueKey(boolean isSwitch) throws RemoteException;

    int getBlueKeyStatus() throws RemoteException;

    int openLocation() throws RemoteException;

    int sendLog() throws RemoteException;

    int sendMail() throws RemoteException;

    int sendData(String request, String apiName) throws RemoteException;

    int polymericConsume(String encryptedBundle, String accType, String extraInfo) throws RemoteException;

    int commonCall(String request) throws RemoteException;

    int qrCodeBuilder(String request) throws RemoteException;

    int consumeQuery(String request) throws RemoteException;

    int qrcodeConsumeReturn(String request) throws RemoteException;

    int qrCodeConsumeQuery(String request) throws RemoteException;

    int consumeQueryDaily(String request) throws RemoteException;

    int qrCodeScan(String request) throws RemoteException;

    int consumeSettleQuery(String request) throws RemoteException;

    int qrcodeConsumeCancel(String request) throws RemoteException;

    int consumeCardDetect(String request) throws RemoteException;

    int consumeSafe(String request) throws RemoteException;

    int consumeTrace(String request) throws RemoteException;

    int signNameUpload(String request) throws RemoteException;

    int deleteMer(String request) throws RemoteException;

    int startOnlineCardPay(String request) throws RemoteException;

    int deviceUnbind(String request) throws RemoteException;

    int termPositonActivate(String request) throws RemoteException;

    int uatMerBind(String request) throws RemoteException;

    int uatQRConsume(String request) throws RemoteException;

    int uatQRGen(String request) throws RemoteException;

    int uatQRLoad(String request) throws RemoteException;

    int uatQueryDetail(String request) throws RemoteException;

    int uatRefund(String request) throws RemoteException;

    int uatRegistry(String request) throws RemoteException;

    int getDeviceID(String request) throws RemoteException;

    int getInfo(String request) throws RemoteException;

    int getTermID(String request) throws RemoteException;

    int getTermPositon(String request) throws RemoteException;

    int imageUpload(String request) throws RemoteException;

    int imageUpload3(String request) throws RemoteException;

    int imgUpload2(String request) throws RemoteException;

    int merchantAmtLimit(String request) throws RemoteException;

    int merchantBindingSmsReq(String request) throws RemoteException;

    int merchantInfoAdd(String request) throws RemoteException;

    int merchantInfoQuery(String request) throws RemoteException;

    int merchantInfoReset(String request) throws RemoteException;

    int merchantInfoUpdate(String request) throws RemoteException;

    int merchantInfoVerify(String request) throws RemoteException;

    int merchantLevelUpdate(String request) throws RemoteException;

    int merchantRegister(String request) throws RemoteException;

    int merchantRegisterH5(String request) throws RemoteException;

    int merchantRegisterSmsReq(String request) throws RemoteException;

    int acqInsBankCardConsumeCancel(String request) throws RemoteException;

    int acqInsBankCardReturn(String request) throws RemoteException;

    int acqInsBankQuery(String request) throws RemoteException;

    int acqInsInit(String request) throws RemoteException;

    int acqInsQRConsume(String request) throws RemoteException;

    int acqInsQRGen(String request) throws RemoteException;

    int acqInsQRLoad(String request) throws RemoteException;

    int acqInsQRRefund(String request) throws RemoteException;

    int acqInsQpbocConsume(String request) throws RemoteException;

    int acqInsSign(String request) throws RemoteException;

    int opBinding(String request) throws RemoteException;

    int operatorAdd(String request) throws RemoteException;

    int operatorDelete(String request) throws RemoteException;

    int operatorQuery(String request) throws RemoteException;

    int ownerBinding(String request) throws RemoteException;

    int qPbocConsume(String request) throws RemoteException;

    int qPbocConsumeStyle(String request) throws RemoteException;

    int qPbocConsumeCancel(String request) throws RemoteException;

    int qPbocConsumeQuery(String request) throws RemoteException;

    int qPbocConsumeReturn(String request) throws RemoteException;

    /**
     * This Stub has no onTransact, so unlike an AIDL-generated Stub it cannot dispatch calls that
     * arrive from another process to these methods.
     */
    abstract class Stub extends Binder implements UnionPosService {

        /**
         * An AIDL-generated asInterface looks for a local implementation with queryLocalInterface
         * and otherwise wraps the binder in a proxy, giving null only for a null binder; this one
         * gives null for any binder that is not an in-process UnionPosService, including one
         * handed over by the device service.
         */
        public static UnionPosService asInterface(IBinder binder) {
            return binder instanceof UnionPosService ? (UnionPosService) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
