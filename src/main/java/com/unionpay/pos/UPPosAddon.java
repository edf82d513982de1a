/*
 * Bridges an app to a separate payment-terminal service reached by Android service binding and an
 * AIDL interface. connect() resolves the service intent, binds on a worker thread and blocks it on
 * a shared lock until the ServiceConnection reports the outcome. Each public request method calls
 * connect() when no connection has been reported, then registers the caller's IUPCallback under
 * its business type. It serializes the Bundle, usually triple-DES encrypted under a key rebuilt
 * from the package name and build fields, and calls the matching remote method. serviceCallback
 * decrypts replies, finds the callback by business type and forwards success, progress or error;
 * unbind() or a lost connection drops every pending entry.
 */
package com.unionpay.pos;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.unionpay.mobilepos.UnionPosService;
import com.unionpay.mobilepos.UnionPosServiceCallback;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance: the lock, serviceReady, appContext and deviceId are static, while the
 * service proxy, the pending-callback map, appId and the connection flag belong to the object that
 * getInstance hands out.
 */
public class UPPosAddon {

    private static final String LOG_TAG = "UPPosAddon";
    private static final String VERSION = "0.17";

    /**
     * connect builds its intent from SERVICE_ACTION and names the service class inside
     * SERVICE_PACKAGE; initKey also compares the host package against SERVICE_PACKAGE to decide
     * which identity feeds the key.
     */
    public static final String SERVICE_PACKAGE = "com.unionpay.mobileposservice";
    public static final String SERVICE_ACTION = "com.unionpay.mobilepos.UPPosService" +
            ".START";

    /**
     * Reported for bad input in sendData and for results that cannot be decrypted or parsed in
     * onResult.
     */
    private static final String ERROR_PARAM_INVALID = "CA6060";
    /**
     * Reported for every request made while no service proxy is held, for every remote exception
     * through callFailed, and for a duplicate commonCall.
     */
    private static final String ERROR_NOT_BOUND = "CA00C1";

    /**
     * Monitor shared by the connect worker thread and both ServiceConnection callbacks; the worker
     * waits on it, the callbacks notify it.
     */
    private static Object lock = new Object();
    /**
     * True once a binding attempt has an outcome (connected, disconnected, refused or failed with
     * an exception); the connect thread clears it before binding and loops until it is set again,
     * and unbind resets it.
     */
    private static boolean serviceReady = false;
    private static UPPosAddon instance = null;
    /**
     * initKey overwrites this with the twelve-digit build-derived string before reading it, so the
     * initial value never enters key derivation.
     */
    private static String deviceId = "868144039472334";
    /**
     * Set by the private constructor, so it holds the context of the first getInstance call;
     * binding, package lookups and key derivation all use it.
     */
    private static Context appContext;
    private static String sessionKey = null;

    /**
     * AIDL proxy, non-null only from onServiceConnected until a disconnect or unbind; every
     * request method treats null as not bound.
     */
    private UnionPosService service = null;
    /**
     * Written only by the ServiceConnection callbacks; request methods call connect whenever it is
     * false.
     */
    private Boolean connected = false;
    public UPPosConnectionListener connectionListener;
    /**
     * Stored by initH5; initKey uses it in place of the package name only when this code runs
     * inside SERVICE_PACKAGE, so setting it changes the key for later requests and replies.
     */
    private String appId = "";
    /**
     * Last apiName accepted by sendData; it is sent as a separate plain argument next to the
     * encrypted payload.
     */
    private String apiName = "";

    /**
     * Pending requests keyed by business type, at most one per type. Request methods add entries;
     * entries leave when the service sends a final result or error, when a remote call throws, on
     * disconnect and on unbind. ConcurrentHashMap lets the binder callbacks remove entries while
     * iterating without ConcurrentModificationException.
     */
    private ConcurrentHashMap<Integer, IUPCallback> callbacks = new ConcurrentHashMap<>();

    private boolean unbound = false;//判断是否是真正的unbindService

    private UPPosAddon(Context ctx) {
        appContext = ctx;
    }

    /**
     * Double-checked creation under the class monitor. The context is used only on the first call;
     * later calls return the existing instance and ignore their argument, so appContext never
     * changes after creation.
     */
    public static UPPosAddon getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (UPPosAddon.class) {
                if (instance == null) {
                    instance = new UPPosAddon(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * Receives the outcome of one request. onProgress can fire repeatedly while the entry stays
     * registered; serviceCallback removes the entry just before calling onSuccess or onError,
     * which ends the request. Request methods also call onError directly when unbound.
     */
    public interface IUPCallback {
        public void onSuccess(Bundle retData);

        public void onProgress(String msg);

        public void onError(String errorCode, String errorDesc);
    }

    /**
     * Told about binding outcomes: connect calls onConnected at once when already bound or
     * onDisconnected when bindService returns false, and the ServiceConnection callbacks report
     * later changes.
     */
    public static interface UPPosConnectionListener {
        public void onConnected();

        public void onDisconnected();
    }

    /**
     * @param ctx
     * @param implicitIntent
     * @return explicitIntent.If operation failed,return null
     */
    public static Intent toExplicitIntent(Context ctx, Intent implicitIntent) {
        // Returns null when zero or several installed services match, which makes the binding
        // attempt in connect end in its exception path.
        return resolveServiceIntent(ctx, implicitIntent);
    }

    //初始化前用于通讯的key
    private String initKey() {
        // Recomputed for every encryption and every decryption rather than cached, so a new appId
        // from initH5 applies to the very next request and reply; no key is kept between calls.
        StringUtil.log(LOG_TAG, "====initKey====");
        String packageCer = appContext.getPackageName();
        // Only the service's own package with a non-empty appId switches the identity to appId;
        // any other host app keys on its own package name.
        if (packageCer.equalsIgnoreCase(SERVICE_PACKAGE) && !TextUtils.isEmpty(appId)) {
            packageCer = appId;
        }
        // Side effect on the static field: later reads of deviceId always see the build-derived
        // digits.
        deviceId = java11EvenVersionWorkaround();
        String des = StringUtil.mergeKey(KeyEncoder.encode(packageCer), KeyEncoder.encode(deviceId));
        // Keeps the first 48 characters of the merged encodings; substring throws if the merged
        // string is shorter. encryptBundle and onResult pass this text through hexToBytes to form
        // the DESede key.
        return des.substring(0, 48);
    }

    /**
     * Builds a twelve-digit string, one digit per Build field in the fixed order BOARD, BRAND,
     * DEVICE, DISPLAY, HOST, ID, MANUFACTURER, MODEL, PRODUCT, TAGS, TYPE, USER, each digit being
     * that field's length modulo 10. For example a BRAND of length 6 contributes 6 and a MODEL of
     * length 12 contributes 2. The result depends only on build properties, so it is identical on
     * every call on one firmware build.
     */
    private String java11EvenVersionWorkaround() {
        StringBuilder sb = new StringBuilder();
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10);

        return sb.toString();
    }

    /**
     * Looks up services matching the intent and pins a copy of it to the single match, keeping the
     * original action and package settings while adding the resolved component.
     */
    private static Intent resolveServiceIntent(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = manager.queryIntentServices(intent, 0);

        // A null list, no match or more than one match all return null; binding is attempted only
        // when resolution is unambiguous.
        if (resolveInfo == null || resolveInfo.size() != 1) {
            return null;
        }
        ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent targetIntent = new Intent(intent);
        targetIntent.setComponent(component);
        return targetIntent;
    }

    /**
     * 通讯接口
     */
    public int commonCall(Bundle bundle, IUPCallback callback) {
        // Pattern shared by every request method: start connect if no connection has been
        // reported, refuse a second pending request of the same type, register the callback, then
        // encrypt and send. Returns -2 for a duplicate, -1 when unbound or when the remote call
        // throws, otherwise the service's own return value. Only this method also tells the
        // callback about a duplicate.
        StringUtil.log(LOG_TAG, "====commonCall====");
        // connect returns at once and binds on another thread, so the service check below passes
        // only if a binding completed before this call; on a cold start the request ends in
        // ERROR_NOT_BOUND and the caller must retry after onConnected.
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                // The callback is registered before the remote call so a reply arriving quickly on
                // a binder thread already finds it in the map.
                if (callbacks.containsKey(BusinessType.COMMON_CALL)) {
                    callback.onError(ERROR_NOT_BOUND,"重复调用");
                    return -2;
                } else {
                    callbacks.put(BusinessType.COMMON_CALL, callback);
                }
                // encryptBundle rebuilds the key here; a bundle that serializes to an empty string
                // is sent as an empty string without encryption.
                result = service.commonCall(encryptBundle(bundle));
            } else {
                // Nothing was registered on this path, so there is nothing to remove.
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            // Only RemoteException is caught; a runtime exception thrown while building the
            // payload reaches the caller and leaves the entry registered.
            callFailed(BusinessType.COMMON_CALL, callback, e);
        }
        return result;
    }

    //远程调用异常时注销已登记的回调并通知调用方
    private void callFailed(int businessType, IUPCallback callback, Exception e) {
        // The two-argument remove deletes the entry only while it still maps to this callback, so
        // a newer registration under the same type is kept. Every remote failure is reported as
        // ERROR_NOT_BOUND with the exception text as the description.
        callbacks.remove(businessType, callback);
        callback.onError(ERROR_NOT_BOUND, e.toString());
    }

    /**
     * 二维码生成服务
     */
    public int qrCodeBuilder(Bundle bundle, IUPCallback callback) {
        // Same flow as commonCall under QR_CODE_BUILDER, except that a duplicate returns -2
        // without calling the callback, as in all the remaining request methods.
        StringUtil.log(LOG_TAG, "====qrCodeBuilder====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QR_CODE_BUILDER)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QR_CODE_BUILDER, callback);
                result = service.qrCodeBuilder(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QR_CODE_BUILDER, callback, e);
        }
        return result;
    }

    /**
     * 消费交易查询接口
     */
    public int consumeQuery(Bundle bundle, IUPCallback callback) {
        // Pending entry is held under CONSUME_QUERY until the service's onResult or onError for
        // that type arrives.
        StringUtil.log(LOG_TAG, "====consumeQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_QUERY, callback);
                result = service.consumeQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_QUERY, callback, e);
        }
        return result;
    }

    /**
     * 二维码消费退货
     */
    public int qrcodeConsumeReturn(Bundle bundle, IUPCallback callback) {
        // A pending return request blocks only other QR_CODE_CONSUME_RETURN calls; different
        // business types can be in flight together.
        StringUtil.log(LOG_TAG, "====qrcodeConsumeReturn====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QR_CODE_CONSUME_RETURN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QR_CODE_CONSUME_RETURN, callback);
                result = service.qrcodeConsumeReturn(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QR_CODE_CONSUME_RETURN, callback, e);
        }
        return result;
    }

    /**
     * 二维码消费查询
     */
    public int qrCodeConsumeQuery(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by QR_CODE_CONSUME_QUERY; the bundle is encrypted before sending.
        StringUtil.log(LOG_TAG, "====qrCodeConsumeQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QR_CODE_CONSUME_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QR_CODE_CONSUME_QUERY, callback);
                result = service.qrCodeConsumeQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QR_CODE_CONSUME_QUERY, callback, e);
        }
        return result;
    }

    /**
     * 消费日结交易查询
     */
    public int consumeQueryDaily(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by CONSUME_QUERY_DAILY.
        StringUtil.log(LOG_TAG, "====consumeQueryDaily====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_QUERY_DAILY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_QUERY_DAILY, callback);
                result = service.consumeQueryDaily(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_QUERY_DAILY, callback, e);
        }
        return result;
    }

    /**
     * 二维码扫描
     */
    public int qrCodeScan(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by QR_CODE_SCAN; progress updates from the service reach the callback's
        // onProgress while the entry stays registered.
        StringUtil.log(LOG_TAG, "====qrCodeScan====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QR_CODE_SCAN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QR_CODE_SCAN, callback);
                result = service.qrCodeScan(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QR_CODE_SCAN, callback, e);
        }
        return result;
    }

    /**
     * 消费结算查询接口
     */
    public int consumeSettleQuery(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by CONSUME_SETTLE_QUERY.
        StringUtil.log(LOG_TAG, "====consumeSettleQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_SETTLE_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_SETTLE_QUERY, callback);
                result = service.consumeSettleQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_SETTLE_QUERY, callback, e);
        }
        return result;
    }

    /**
     * 二维码消费撤消
     */
    public int qrcodeConsumeCancel(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by QR_CODE_CONSUME_CANCEL.
        StringUtil.log(LOG_TAG, "====qrcodeConsumeCancel====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QR_CODE_CONSUME_CANCEL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QR_CODE_CONSUME_CANCEL, callback);
                result = service.qrcodeConsumeCancel(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QR_CODE_CONSUME_CANCEL, callback, e);
        }
        return result;
    }

    /**
     * 查询卡信息
     */
    public int consumeCardDetect(Bundle bundle, IUPCallback callback) {

        // Same flow, keyed by CONSUME_CARD_DETECT.
        StringUtil.log(LOG_TAG, "====consume_card_detect====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_CARD_DETECT)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_CARD_DETECT, callback);
                result = service.consumeCardDetect(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_CARD_DETECT, callback, e);
        }
        return result;
    }

    public int consumeSafe(Bundle bundle, IUPCallback callback) {

        // Same flow, keyed by CONSUME_SAFE; the log tag differs from the method name.
        StringUtil.log(LOG_TAG, "====consume_safe====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_SAFE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_SAFE, callback);
                result = service.consumeSafe(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_SAFE, callback, e);
        }
        return result;
    }

    /**
     * 发送数据接口
     * bundle中需要包含key：
     * apiName      		(String,API名称)
     */
    public int sendData(Bundle bundle, IUPCallback callback) {

        // Validation runs after connect is started but before the duplicate check, and both
        // rejection paths return -1 without registering, so a rejected call never blocks later
        // sendData requests.
        StringUtil.log(LOG_TAG, "====sendData====");
        if (!connected)
            connect(connectionListener);
        // A missing key and an empty value give different descriptions, both under
        // ERROR_PARAM_INVALID.
        if (bundle.containsKey("apiName")) {
            apiName = bundle.get("apiName") == "" ? "" : bundle.get("apiName").toString();
            if (apiName.isEmpty()) {
                callback.onError(ERROR_PARAM_INVALID, "apiName为空");
                return -1;
            }

            // The bundle is reshaped by toRequestBundle before encryption; the apiName field
            // stores the name so it can also travel unencrypted as the second remote argument.
            bundle = StringUtil.toRequestBundle(bundle);
        } else {
            callback.onError(ERROR_PARAM_INVALID, "apiName字段不存在");
            return -1;
        }


        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.SEND_DATA)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.SEND_DATA, callback);
                // A request that passed validation but finds no service still returns -1 after
                // notifying the callback.
                result = service.sendData(encryptBundle(bundle), apiName);
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.SEND_DATA, callback, e);
        }
        return result;
    }

    /**
     * 轨迹日志接口
     */
    public int consumeTrace(Bundle bundle, IUPCallback callback) {

        // Same flow, keyed by CONSUME_TRACE.
        StringUtil.log(LOG_TAG, "====consume_trace====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.CONSUME_TRACE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.CONSUME_TRACE, callback);
                result = service.consumeTrace(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.CONSUME_TRACE, callback, e);
        }
        return result;
    }

    /**
     * 发送日志
     */
    public int sendLog(IUPCallback callback) {

        // Takes no bundle, so nothing is encrypted and the key is not derived; only the callback
        // is registered under SEND_LOG.
        StringUtil.log(LOG_TAG, "====sendLog====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.SEND_LOG)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.SEND_LOG, callback);
                result = service.sendLog();
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.SEND_LOG, callback, e);
        }
        return result;
    }

    /**
     * 发送邮件
     */
    public int sendMail(IUPCallback callback) {
        // Same no-payload flow as sendLog, keyed by SEND_MAIL.
        StringUtil.log(LOG_TAG, "====sendMail====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.SEND_MAIL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.SEND_MAIL, callback);
                result = service.sendMail();
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.SEND_MAIL, callback, e);
        }
        return result;
    }

    /**
     * 上传签名接口
     */
    public int signNameUpload(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by SIGN_NAME_UPLOAD.
        StringUtil.log(LOG_TAG, "====signNameUpload====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.SIGN_NAME_UPLOAD)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.SIGN_NAME_UPLOAD, callback);
                result = service.signNameUpload(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.SIGN_NAME_UPLOAD, callback, e);
        }
        return result;
    }

    /**
     * 删除商户接口
     */
    public int deleteMer(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by DELETE_MER; the log text spells the name differently from the
        // method.
        StringUtil.log(LOG_TAG, "====delteeMer====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.DELETE_MER)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.DELETE_MER, callback);
                result = service.deleteMer(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.DELETE_MER, callback, e);
        }
        return result;
    }

    /**
     * 在线支付接口
     */
    public int startOnlineCardPay(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by START_ONLINE_CARD_PAY.
        StringUtil.log(LOG_TAG, "====startOnlineCardPay====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.START_ONLINE_CARD_PAY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.START_ONLINE_CARD_PAY, callback);
                result = service.startOnlineCardPay(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.START_ONLINE_CARD_PAY, callback, e);
        }
        return result;
    }

    /**
     * 设备解绑接口
     */
    public int deviceUnbind(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by DEVICE_UNBIND.
        StringUtil.log(LOG_TAG, "====deviceUnbind====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.DEVICE_UNBIND)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.DEVICE_UNBIND, callback);
                result = service.deviceUnbind(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.DEVICE_UNBIND, callback, e);
        }
        return result;
    }

    /**
     * 备案接口
     */
    public int stockMerReg(Bundle bundle, IUPCallback callback) {
        // Uses the COMMON_CALL key and the remote commonCall, so it and commonCall block each
        // other and its replies go through the card-info batching in onResult. Unlike commonCall
        // it does not tell the callback about a duplicate.
        StringUtil.log(LOG_TAG, "====stockMerReg====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.COMMON_CALL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.COMMON_CALL, callback);
                result = service.commonCall(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.COMMON_CALL, callback, e);
        }
        return result;
    }

    public int disconnectBlueKey(IUPCallback callback) {
        // Sends initBlueKey(false) under INIT_BLUE_KEY, the key initBlueKey also uses, so only one
        // of the two can be pending and the reply reaches whichever registered.
        StringUtil.log(LOG_TAG, "====disConnectBlueKey====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.INIT_BLUE_KEY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.INIT_BLUE_KEY, callback);
                result = service.initBlueKey(false);
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.INIT_BLUE_KEY, callback, e);
        }
        return result;
    }

    /**
     * 终端机具激活
     */
    public int termPositonActivate(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by TERM_POSITON_ACTIVATE.
        StringUtil.log(LOG_TAG, "====termPositonActivate====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.TERM_POSITON_ACTIVATE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.TERM_POSITON_ACTIVATE, callback);
                result = service.termPositonActivate(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.TERM_POSITON_ACTIVATE, callback, e);
        }
        return result;
    }

    /**
     * UAT商户绑定
     */
    public int uatMerBind(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_MER_BIND.
        StringUtil.log(LOG_TAG, "====uatMerBind====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_MER_BIND)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_MER_BIND, callback);
                result = service.uatMerBind(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_MER_BIND, callback, e);
        }
        return result;
    }

    /**
     * UAT二维码消费
     */
    public int uatQRConsume(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_QR_CONSUME.
        StringUtil.log(LOG_TAG, "====uatQRConsume====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_QR_CONSUME)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_QR_CONSUME, callback);
                result = service.uatQRConsume(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_QR_CONSUME, callback, e);
        }
        return result;
    }

    /**
     * 获取蓝牙钥匙连接状态
     */
    public int getBlueKeyStatus(IUPCallback callback) {
        // No payload is sent. The reply for BLUE_KEY_STATUS is the one type onResult parses as
        // plain text without decrypting.
        StringUtil.log(LOG_TAG, "====getBlueKeyStatus====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.BLUE_KEY_STATUS)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.BLUE_KEY_STATUS, callback);
                result = service.getBlueKeyStatus();
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.BLUE_KEY_STATUS, callback, e);
        }
        return result;
    }

    /**
     * UAT二维码生成
     */
    public int uatQRGen(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_QR_GEN.
        StringUtil.log(LOG_TAG, "====uatQRGen====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_QR_GEN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_QR_GEN, callback);
                result = service.uatQRGen(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_QR_GEN, callback, e);
        }
        return result;
    }

    /**
     * UAT二维码加载
     */
    public int uatQRLoad(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_QR_LOAD.
        StringUtil.log(LOG_TAG, "====uatQRLoad====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_QR_LOAD)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_QR_LOAD, callback);
                result = service.uatQRLoad(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_QR_LOAD, callback, e);
        }
        return result;
    }

    /**
     * UAT明细查询
     */
    public int uatQueryDetail(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_QUERY_DETAIL.
        StringUtil.log(LOG_TAG, "====uatQueryDetail====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_QUERY_DETAIL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_QUERY_DETAIL, callback);
                result = service.uatQueryDetail(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_QUERY_DETAIL, callback, e);
        }
        return result;
    }

    /**
     * UAT退款
     */
    public int uatRefund(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_REFUND.
        StringUtil.log(LOG_TAG, "====uatRefund====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_REFUND)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_REFUND, callback);
                result = service.uatRefund(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_REFUND, callback, e);
        }
        return result;
    }

    /**
     * UAT注册
     */
    public int uatRegistry(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by UAT_REGISTRY.
        StringUtil.log(LOG_TAG, "====uatRegistry====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.UAT_REGISTRY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.UAT_REGISTRY, callback);
                result = service.uatRegistry(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.UAT_REGISTRY, callback, e);
        }
        return result;
    }

    /**
     * 获取deviceID
     */
    public int getDeviceID(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by GET_DEVICE_ID; the result comes from the service and has no link to
        // the local deviceId field.
        StringUtil.log(LOG_TAG, "====getDeviceID====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.GET_DEVICE_ID)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.GET_DEVICE_ID, callback);
                }
                result = service.getDeviceID(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.GET_DEVICE_ID, callback, e);
        }
        return result;
    }

    /**
     * 获取信息
     */
    public int getInfo(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by GET_INFO.
        StringUtil.log(LOG_TAG, "====getInfo====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.GET_INFO)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.GET_INFO, callback);
                }
                result = service.getInfo(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.GET_INFO, callback, e);
        }
        return result;
    }

    /**
     * 获取终端ID
     */
    public int getTermID(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by GET_TERM_ID.
        StringUtil.log(LOG_TAG, "====getTermID====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.GET_TERM_ID)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.GET_TERM_ID, callback);
                }
                result = service.getTermID(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.GET_TERM_ID, callback, e);
        }
        return result;
    }

    public int getTermPositon(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by GET_TERM_POSITON.
        StringUtil.log(LOG_TAG, "====getTermPositon====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.GET_TERM_POSITON)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.GET_TERM_POSITON, callback);
                }
                result = service.getTermPositon(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.GET_TERM_POSITON, callback, e);
        }
        return result;
    }

    public int imageUpload(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by IMAGE_UPLOAD, with an encrypted payload.
        StringUtil.log(LOG_TAG, "====imageUpload====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.IMAGE_UPLOAD)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.IMAGE_UPLOAD, callback);
                }
                result = service.imageUpload(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.IMAGE_UPLOAD, callback, e);
        }
        return result;
    }

    /**
     * Bundle不加密，直接转换为字符串传递
     */
    public int imageUpload3(Bundle bundle, IUPCallback callback) {
        StringUtil.log(LOG_TAG, "====imageUpload3====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.IMAGE_UPLOAD3)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.IMAGE_UPLOAD3, callback);
                }
                // The bundle is serialized but not encrypted, so the key is never derived for this
                // request; imageUpload and imgUpload2 encrypt theirs.
                result = service.imageUpload3(bundleToString(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.IMAGE_UPLOAD3, callback, e);
        }
        return result;
    }

    public int imgUpload2(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by IMG_UPLOAD2, with an encrypted payload.
        StringUtil.log(LOG_TAG, "====imgUpload2====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.IMG_UPLOAD2)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.IMG_UPLOAD2, callback);
                }
                result = service.imgUpload2(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.IMG_UPLOAD2, callback, e);
        }
        return result;
    }

    /**
     * 带参数的设备初始化，Bundle不加密
     */
    public int initWithParams(Bundle bundle, IUPCallback callback) {
        // Shares the INIT key with init, so only one of the two can be pending and either reply
        // completes it; the bundle is sent unencrypted.
        StringUtil.log(LOG_TAG, "====init====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.INIT)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.INIT, callback);
                }
                result = service.initWithParams(bundleToString(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.INIT, callback, e);
        }
        return result;
    }

    /**
     * 设备初始化
     */
    public int init(IUPCallback callback) {
        // No payload; a pending initWithParams under INIT makes this return -2.
        StringUtil.log(LOG_TAG, "====init====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.INIT)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.INIT, callback);
                }
                result = service.initialize();
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.INIT, callback, e);
        }
        return result;
    }

    public int initBlueKey(boolean isSwitch, IUPCallback callback) {
        // isSwitch is passed straight through; disconnectBlueKey sends the same remote call with
        // false under the same key.
        StringUtil.log(LOG_TAG, "====initBlueKey====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.INIT_BLUE_KEY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.INIT_BLUE_KEY, callback);
                result = service.initBlueKey(isSwitch);
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.INIT_BLUE_KEY, callback, e);
        }
        return result;
    }

    /**
     * initH5
     * bundle中需要包含key：
     * appId		应用id
     */
    public int initH5(Bundle bundle, IUPCallback callback) {
        // Differs from the pattern: appId is stored first, the callback is registered before the
        // service check and removed again when unbound, and the bundle is sent unencrypted.
        StringUtil.log(LOG_TAG, "====initH5====");
        if (!connected)
            connect(connectionListener);
        // getString gives null when appId is absent; initKey's isEmpty check then treats it as
        // unset.
        appId = bundle.getString("appId");
        int result = -1;

        // The duplicate check runs even when no service is held, so a pending INIT_H5 request
        // yields -2 before the unbound error path.
        if (callbacks.containsKey(BusinessType.INIT_H5)) {
            return -2;
        } else
            callbacks.put(BusinessType.INIT_H5, callback);

        try {
            if (service != null) {
                result = service.initH5(bundleToString(bundle));
            } else {
                // Removal here keeps an unbound attempt from blocking the next initH5 call.
                callbacks.remove(BusinessType.INIT_H5, callback);
                callback.onError(ERROR_NOT_BOUND, "");
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.INIT_H5, callback, e);
        }
        return result;
    }

    public int merchantAmtLimit(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_AMT_LIMIT.
        StringUtil.log(LOG_TAG, "====merchantAmtLimit====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_AMT_LIMIT)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_AMT_LIMIT, callback);
                result = service.merchantAmtLimit(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_AMT_LIMIT, callback, e);
        }
        return result;
    }

    public int merchantBindingSmsReq(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_BINDING_SMS_REQ.
        StringUtil.log(LOG_TAG, "====merchantBindingSmsReq====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_BINDING_SMS_REQ)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_BINDING_SMS_REQ, callback);
                result = service.merchantBindingSmsReq(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_BINDING_SMS_REQ, callback, e);
        }
        return result;
    }

    public int merchantInfoAdd(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_INFO_ADD.
        StringUtil.log(LOG_TAG, "====merchantInfoAdd====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_INFO_ADD)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_INFO_ADD, callback);
                result = service.merchantInfoAdd(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_INFO_ADD, callback, e);
        }
        return result;
    }

    public int merchantInfoQuery(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_INFO_QUERY.
        StringUtil.log(LOG_TAG, "====merchantInfoQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_INFO_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_INFO_QUERY, callback);
                result = service.merchantInfoQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_INFO_QUERY, callback, e);
        }
        return result;
    }

    public int merchantInfoReset(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_INFO_RESET.
        StringUtil.log(LOG_TAG, "====merchantInfoReset====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_INFO_RESET)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_INFO_RESET, callback);
                result = service.merchantInfoReset(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_INFO_RESET, callback, e);
        }
        return result;
    }

    public int acqInsBankCardConsumeCancel(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_BANK_CARD_CONSUME_CANCEL.
        StringUtil.log(LOG_TAG, "====acqInsBankCardConsumeCancel====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_BANK_CARD_CONSUME_CANCEL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_BANK_CARD_CONSUME_CANCEL, callback);
                result = service.acqInsBankCardConsumeCancel(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_BANK_CARD_CONSUME_CANCEL, callback, e);
        }
        return result;
    }

    public int merchantInfoUpdate(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_INFO_UPDATE.
        StringUtil.log(LOG_TAG, "====merchantInfoUpdate====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_INFO_UPDATE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_INFO_UPDATE, callback);
                result = service.merchantInfoUpdate(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_INFO_UPDATE, callback, e);
        }
        return result;
    }

    public int acqInsBankCardReturn(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_BANK_CARD_RETURN.
        StringUtil.log(LOG_TAG, "====acqInsBankCardReturn====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_BANK_CARD_RETURN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_BANK_CARD_RETURN, callback);
                result = service.acqInsBankCardReturn(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_BANK_CARD_RETURN, callback, e);
        }
        return result;
    }

    public int merchantInfoVerify(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_INFO_VERIFY.
        StringUtil.log(LOG_TAG, "====merchantInfoVerify====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_INFO_VERIFY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_INFO_VERIFY, callback);
                result = service.merchantInfoVerify(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_INFO_VERIFY, callback, e);
        }
        return result;
    }

    public int acqInsBankQuery(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_BANK_QUERY.
        StringUtil.log(LOG_TAG, "====acqInsBankQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_BANK_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_BANK_QUERY, callback);
                result = service.acqInsBankQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_BANK_QUERY, callback, e);
        }
        return result;
    }

    public int merchantLevelUpdate(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_LEVEL_UPDATE.
        StringUtil.log(LOG_TAG, "====merchantLevelUpdate====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_LEVEL_UPDATE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_LEVEL_UPDATE, callback);
                result = service.merchantLevelUpdate(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_LEVEL_UPDATE, callback, e);
        }
        return result;
    }

    public int acqInsInit(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_INIT.
        StringUtil.log(LOG_TAG, "====acqInsInit====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_INIT)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_INIT, callback);
                result = service.acqInsInit(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_INIT, callback, e);
        }
        return result;
    }

    public int merchantRegister(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_REGISTER.
        StringUtil.log(LOG_TAG, "====merchantRegister====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_REGISTER)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_REGISTER, callback);
                result = service.merchantRegister(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_REGISTER, callback, e);
        }
        return result;
    }

    public int acqInsQRConsume(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_QR_CONSUME.
        StringUtil.log(LOG_TAG, "====acqInsQRConsume====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_QR_CONSUME)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_QR_CONSUME, callback);
                result = service.acqInsQRConsume(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_QR_CONSUME, callback, e);
        }
        return result;
    }

    public int merchantRegisterH5(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_REGISTER_H5; unlike initH5 the bundle here is encrypted and
        // appId is not touched.
        StringUtil.log(LOG_TAG, "====merchantRegisterH5====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_REGISTER_H5)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_REGISTER_H5, callback);
                result = service.merchantRegisterH5(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_REGISTER_H5, callback, e);
        }
        return result;
    }

    public int acqInsQRGen(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_QR_GEN.
        StringUtil.log(LOG_TAG, "====acqInsQRGen====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_QR_GEN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_QR_GEN, callback);
                result = service.acqInsQRGen(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_QR_GEN, callback, e);
        }
        return result;
    }

    public int merchantRegisterSmsReq(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by MERCHANT_REGISTER_SMS_REQ.
        StringUtil.log(LOG_TAG, "====merchantRegisterSmsReq====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.MERCHANT_REGISTER_SMS_REQ)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.MERCHANT_REGISTER_SMS_REQ, callback);
                result = service.merchantRegisterSmsReq(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.MERCHANT_REGISTER_SMS_REQ, callback, e);
        }
        return result;
    }

    public int acqInsQRLoad(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_QR_LOAD.
        StringUtil.log(LOG_TAG, "====acqInsQRLoad====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_QR_LOAD)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_QR_LOAD, callback);
                result = service.acqInsQRLoad(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_QR_LOAD, callback, e);
        }
        return result;
    }

    /**
     * 操作员绑定
     */
    public int opBinding(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by OP_BINDING.
        StringUtil.log(LOG_TAG, "====opBinding====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OP_BINDING)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OP_BINDING, callback);
                result = service.opBinding(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OP_BINDING, callback, e);
        }
        return result;
    }

    public int acqInsQRRefund(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_QR_REFUND.
        StringUtil.log(LOG_TAG, "====acqInsQRRefund====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_QR_REFUND)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_QR_REFUND, callback);
                result = service.acqInsQRRefund(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_QR_REFUND, callback, e);
        }
        return result;
    }

    public int openLocation(IUPCallback callback) {
        // No payload, keyed by OPEN_LOCATION.
        StringUtil.log(LOG_TAG, "====openLocation====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OPEN_LOCATION)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OPEN_LOCATION, callback);
                result = service.openLocation();
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OPEN_LOCATION, callback, e);
        }
        return result;
    }

    public int acqInsQpbocConsume(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_QPBOC_CONSUME; the log text differs from the method name.
        StringUtil.log(LOG_TAG, "====acqInsQpbocComsume====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_QPBOC_CONSUME)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_QPBOC_CONSUME, callback);
                result = service.acqInsQpbocConsume(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_QPBOC_CONSUME, callback, e);
        }
        return result;
    }

    /**
     * 操作员添加
     */
    public int operatorAdd(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by OPERATOR_ADD.
        StringUtil.log(LOG_TAG, "====operatorAdd====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OPERATOR_ADD)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OPERATOR_ADD, callback);
                result = service.operatorAdd(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OPERATOR_ADD, callback, e);
        }
        return result;
    }

    public int acqInsSign(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by ACQ_INS_SIGN.
        StringUtil.log(LOG_TAG, "====acqInsSign====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.ACQ_INS_SIGN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.ACQ_INS_SIGN, callback);
                result = service.acqInsSign(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.ACQ_INS_SIGN, callback, e);
        }
        return result;
    }

    /**
     * 删除操作员
     */
    public int operatorDelete(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by OPERATOR_DELETE.
        StringUtil.log(LOG_TAG, "====operatorDelete====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OPERATOR_DELETE)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OPERATOR_DELETE, callback);
                result = service.operatorDelete(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OPERATOR_DELETE, callback, e);
        }
        return result;
    }


    /**
     * 操作员查询
     */
    public int operatorQuery(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by OPERATOR_QUERY.
        StringUtil.log(LOG_TAG, "====operatorQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OPERATOR_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OPERATOR_QUERY, callback);
                result = service.operatorQuery(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OPERATOR_QUERY, callback, e);
        }
        return result;
    }


    /**
     * 业主身份绑定
     */
    public int ownerBinding(Bundle bundle, IUPCallback callback) {
        // Same flow, keyed by OWNER_BINDING.
        StringUtil.log(LOG_TAG, "====ownerBinding====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.OWNER_BINDING)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.OWNER_BINDING, callback);
                result = service.ownerBinding(encryptBundle(bundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.OWNER_BINDING, callback, e);
        }
        return result;
    }

    /**
     * 混合支付接口，三个Bundle分别加密后传递
     */
    public int polymericConsume(Bundle encryptedBundle, Bundle accType, Bundle extraInfo, IUPCallback callback) {
        StringUtil.log(LOG_TAG, "====polymericConsume====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.POLYMERIC_CONSUME)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.POLYMERIC_CONSUME, callback);
                }
                // Each bundle is encrypted separately, each call rebuilding the same key; one that
                // serializes to an empty string is sent as an empty string while the others are
                // still encrypted.
                result = service.polymericConsume(encryptBundle(encryptedBundle), encryptBundle(accType), encryptBundle(extraInfo));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.POLYMERIC_CONSUME, callback, e);
        }
        return result;
    }

    /**
     * 快速支付接口
     */
    public int qPbocConsume(Bundle encryptedBundle, IUPCallback callback) {
        // Keyed by QPBOC_CONSUME, which qPbocConsumeStyle shares.
        StringUtil.log(LOG_TAG, "====qPbocConsume====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QPBOC_CONSUME)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.QPBOC_CONSUME, callback);
                }
                result = service.qPbocConsume(encryptBundle(encryptedBundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callFailed(BusinessType.QPBOC_CONSUME, callback, e);
        }
        return result;
    }

    /**
     * 快速支付接口，与qPbocConsume共用同一个回调类型
     */
    public int qPbocConsumeStyle(Bundle encryptedBundle, IUPCallback callback) {
        // Shares QPBOC_CONSUME with qPbocConsume, so the two block each other and either one's
        // reply completes whichever callback is registered.
        StringUtil.log(LOG_TAG, "====qPbocConsumeStyle====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QPBOC_CONSUME)) {
                    return -2;
                } else {
                    callbacks.put(BusinessType.QPBOC_CONSUME, callback);
                }
                result = service.qPbocConsumeStyle(encryptBundle(encryptedBundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QPBOC_CONSUME, callback, e);
        }
        return result;
    }

    /**
     * 快速支付撤销接口
     */
    public int qPbocConsumeCancel(Bundle encryptedBundle, IUPCallback callback) {
        // Same flow, keyed by QPBOC_CONSUME_CANCEL.
        StringUtil.log(LOG_TAG, "====qPbocConsumeCancel====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QPBOC_CONSUME_CANCEL)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QPBOC_CONSUME_CANCEL, callback);
                result = service.qPbocConsumeCancel(encryptBundle(encryptedBundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QPBOC_CONSUME_CANCEL, callback, e);
        }
        return result;
    }


    /**
     * 快速支付查询接口
     */
    public int qPbocConsumeQuery(Bundle encryptedBundle, IUPCallback callback) {
        // Same flow, keyed by QPBOC_CONSUME_QUERY.
        StringUtil.log(LOG_TAG, "====qPbocConsumeQuery====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QPBOC_CONSUME_QUERY)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QPBOC_CONSUME_QUERY, callback);
                result = service.qPbocConsumeQuery(encryptBundle(encryptedBundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QPBOC_CONSUME_QUERY, callback, e);
        }
        return result;
    }

    /**
     * 快速支付退货接口
     */
    public int qPbocConsumeReturn(Bundle encryptedBundle, IUPCallback callback) {
        // Same flow, keyed by QPBOC_CONSUME_RETURN.
        StringUtil.log(LOG_TAG, "====qPbocConsumeReturn====");
        if (!connected)
            connect(connectionListener);
        int result = -1;
        try {
            if (service != null) {
                if (callbacks.containsKey(BusinessType.QPBOC_CONSUME_RETURN)) {
                    return -2;
                } else
                    callbacks.put(BusinessType.QPBOC_CONSUME_RETURN, callback);
                result = service.qPbocConsumeReturn(encryptBundle(encryptedBundle));
            } else {
                callback.onError(ERROR_NOT_BOUND, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callFailed(BusinessType.QPBOC_CONSUME_RETURN, callback, e);
        }
        return result;
    }

    /**
     * 连接设备服务
     */
    public void connect(UPPosConnectionListener listener) {
        // The listener is stored even when already bound, so later ServiceConnection events report
        // to the most recent caller's listener; request methods pass the stored one back in.
        connectionListener = listener;
        unbound = false;
        // Already bound: report success synchronously on the caller's thread and start no thread.
        if (service != null) {
            listener.onConnected();
            return;
        }
        // Binding runs on a new thread because it blocks on lock until a ServiceConnection
        // callback arrives. Every call made before onServiceConnected starts another thread; the
        // service null check inside the lock stops a thread from binding only if an earlier
        // binding has already connected.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The key itself is discarded; the call's lasting effect is refreshing deviceId.
                initKey();
                // Cleared before taking the lock so the loop below waits for the outcome of this
                // attempt rather than an earlier one.
                serviceReady = false;
                synchronized (lock) {
                    StringUtil.log(LOG_TAG, "====bind start====");
                    StringUtil.log(LOG_TAG, "====jar version===" + getSdkVersion());
                    if (service == null) {
                        Intent serviceIntent = new Intent(SERVICE_ACTION);
                        serviceIntent.setPackage(appContext.getPackageName());
                        serviceIntent.setPackage(appContext.getPackageName());
                        // The component names the service class inside SERVICE_PACKAGE, so the
                        // lookup in toExplicitIntent can match at most that one service.
                        serviceIntent.setComponent(new ComponentName(
                                SERVICE_PACKAGE, "com.unionpay.mobilepos.UPPosService"));
                        boolean ret;
                        try {
                            // Any exception from resolving, copying or binding is handled by the
                            // catch below.
                            serviceIntent = new Intent(UPPosAddon.toExplicitIntent(appContext, serviceIntent));
                            ret = appContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                            StringUtil.log(LOG_TAG, "====bindService ret=" + ret);
                            // When bindService returns false the system reports no
                            // ServiceConnection callback for this attempt, so serviceReady is set
                            // here to keep the loop below from waiting forever.
                            if (!ret) {
                                service = null;
                                serviceReady = true;
                                listener.onDisconnected();
                            }
                        } catch (Exception e) {
                            // An exception releases the wait the same way, but the listener is not
                            // notified on this path.
                            e.printStackTrace();
                            service = null;
                            serviceReady = true;
                        }
                    }

                    // wait releases lock so onServiceConnected or onServiceDisconnected can enter
                    // their synchronized blocks, set serviceReady and notifyAll; the loop
                    // re-checks after each wakeup, and an interrupt ends the wait early.
                    while (!serviceReady) {
                        StringUtil.log(LOG_TAG, "====lock wait begin====");
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
        }).start();
    }

    public void setConnectionListener(UPPosConnectionListener listener) {
        // Replaces the listener without binding; connection events go to whichever listener was
        // set last.
        connectionListener = listener;
    }

    /**
     * 检查是否已连接服务
     */
    public boolean isBound() {
        // Reports only whether the proxy is held; the connected flag is not consulted.
        return service != null;
    }

    /**
     * 注销回调并解绑设备服务
     */
    public void unbind() {
        // Pending callbacks are dropped first and are never notified.
        callbacks.clear();
        StringUtil.log(LOG_TAG, "====unbind start====");
        try {
            try {
                // A failure here, including the exception from calling it while service is null,
                // is printed and ignored so unbindService is still attempted.
                service.unregisterCallback(serviceCallback);
            } catch (Exception re) {
                re.printStackTrace();
            }
            // unbindService throws if this connection was never bound; the outer catch still
            // clears service but leaves unbound unchanged.
            appContext.unbindService(serviceConnection);
            StringUtil.log(LOG_TAG, "unbind unregisterCallback end");
            service = null;
            unbound = true;
        } catch (Exception e) {
            e.printStackTrace();
            service = null;
            StringUtil.log(LOG_TAG, "Exception:" + e.toString());
        }
        // Reset so the next connect waits for a fresh binding outcome; connected is left as the
        // ServiceConnection last set it.
        serviceReady = false;
        StringUtil.log(LOG_TAG, "====unbind finish====");
    }

    //将Bundle转换为String
    private String bundleToString(Bundle bundle) {
        return StringUtil.bundleToString(bundle);
    }

    //将Bundle转换为字符串后加密，以一个字符串传递出来
    private String encryptBundle(Bundle bundle) {

        // Pipeline: Bundle to string, string to bytes in the platform default charset (UTF-8 on
        // Android), triple-DES encryption with the freshly derived key, then hex text for the AIDL
        // string parameter.
        String key = initKey();
        String bundleStr = StringUtil.bundleToString(bundle);
        // An empty serialization is sent as an empty string; onResult likewise skips decryption
        // for an empty reply.
        if (TextUtils.isEmpty(bundleStr)) {
            return "";
        }
        byte[] result = null;
        try {
            // Cipher failures are printed and leave result null, which is then handed to
            // bytesToHex.
            result = this.desedeCrypt(StringUtil.hexToBytes(key), bundleStr.getBytes(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringUtil.bytesToHex(result);
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder iservice) {
            StringUtil.log(LOG_TAG, "====onServiceConnected====");
            // Set before taking the lock, so request methods stop calling connect even while
            // callback registration is still under way.
            connected = true;

            synchronized (lock) {
                // The proxy is assigned inside the lock, so the connect thread, once woken, always
                // sees it.
                service = UnionPosService.Stub.asInterface(iservice);
                try {
                    // Replies reach the callbacks map only through serviceCallback, which is
                    // registered here.
                    service.registerCallback(serviceCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    connectionListener.onDisconnected();
                }
                // Wakes the connect worker; the listener is told after the proxy is ready, so a
                // request made from onConnected finds service set.
                serviceReady = true;
                lock.notifyAll();
                connectionListener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            StringUtil.log(LOG_TAG, "====onServiceDisConnected====");
            // With service null and connected false, later requests call connect again and fail
            // with ERROR_NOT_BOUND until rebinding completes.
            connected = false;
            synchronized (lock) {
                service = null;
                serviceReady = true;
                lock.notifyAll();
                connectionListener.onDisconnected();
                // Pending requests are dropped without notifying their callbacks, which frees
                // every business type for new calls.
                callbacks.clear();
            }

        }
    };

    /**
     * Collects the cardInfo pieces of a batched COMMON_CALL reply until the piece marked done
     * arrives; cleared only after that final delivery.
     */
    public List<String> cardInfos = new ArrayList<>();
    /**
     * Invoked by the service for every business type; for a service in another process these calls
     * arrive on binder threads, so IUPCallback methods may run off the main thread.
     */
    private UnionPosServiceCallback serviceCallback = new UnionPosServiceCallback.Stub() {

        /**
         * 设备服务回调接口，结果回调
         * @param resultStr			加密的返回结果
         */
        @Override
        public void onResult(int businessType, String resultStr) {
            // Scans the map for the entry whose key equals businessType, the Integer key being
            // unboxed for the comparison. Removing entries inside the loop is allowed because
            // ConcurrentHashMap iterators do not fail on concurrent change.
            StringUtil.log(LOG_TAG, "====onResult====" + businessType);

            Bundle bundle = new Bundle();
            for (Map.Entry<Integer, IUPCallback> entry : callbacks.entrySet()) {
                if (entry.getKey() == businessType) {
                    // For an empty reply nothing is decrypted and the callback receives an empty
                    // Bundle.
                    if (!TextUtils.isEmpty(resultStr)) {
                        // Rebuilds the key encryptBundle used; a change of appId between request
                        // and reply would produce a different key.
                        String sessionKey = initKey();
                        try {
                            // BLUE_KEY_STATUS replies arrive as plain text. Every other type is
                            // hex ciphertext decrypted with triple DES; new String uses the
                            // default charset, matching getBytes in encryptBundle.
                            if (businessType != BusinessType.BLUE_KEY_STATUS) {
                                byte[] result = desedeCryptFor(UPPosAddon.this, StringUtil
                                        .hexToBytes(sessionKey), StringUtil.hexToBytes(resultStr), false);
                                bundle = StringUtil.stringToBundle(new String(result));
                            } else {
                                bundle = StringUtil.stringToBundle(resultStr);
                            }

                        } catch (Exception e) {
                            // Decryption or parsing failure ends the request with
                            // ERROR_PARAM_INVALID, and continue moves on to the remaining entries.
                            e.printStackTrace();
                            callbacks.remove(entry.getKey());
                            entry.getValue().onError(ERROR_PARAM_INVALID, e.toString());
                            continue;
                        }
                    }
                    // COMMON_CALL replies may come in pieces: while the result JSON carries isEnd,
                    // each piece's cardInfo is collected and the callback stays registered until a
                    // piece whose isEnd is done.
                    if (businessType == BusinessType.COMMON_CALL) {
                        // 分批返回的卡信息，收到isEnd为done时一并回调
                        String flag = bundle.getString("result", "404");
                        // When the result field is absent the default "404" holds no isEnd, so
                        // such replies, and any without isEnd, are delivered whole.
                        if (flag.contains("isEnd")) {
                            String isEnd = null;
                            try {
                                JSONObject json = new JSONObject(flag);
                                isEnd = json.getString("isEnd");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Only the exact value done finishes the batch. Example: piece A with
                            // isEnd 0, then piece B with isEnd done and similarity 0.9, give one
                            // onSuccess carrying cardInfo = listToString([A, B]) and similarity
                            // 0.9.
                            if (isEnd.equals("done")) {
                                try {
                                    JSONObject json = new JSONObject(flag);
                                    String cardInfo = json.getString("cardInfo");
                                    cardInfos.add(cardInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                resultStr = StringUtil.listToString(cardInfos);
                                bundle = new Bundle();
                                String similarity = "";
                                try {
                                    JSONObject json = new JSONObject(flag);
                                    similarity = json.getString("similarity");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A final piece without similarity sends an empty string.
                                bundle.putString("similarity", similarity);
                                bundle.putString("cardInfo", resultStr);
                                StringUtil.logDetail(LOG_TAG, "bundleData:" + bundle.keySet());
                                // Removing first means a new COMMON_CALL started from inside
                                // onSuccess is not rejected as a duplicate.
                                callbacks.remove(entry.getKey());
                                entry.getValue().onSuccess(bundle);
                                StringUtil.log(LOG_TAG, "====onResult  onSuccess  ==callType:" + businessType);
                                // Cleared after delivery so the next batch starts empty; the
                                // joined string was built before this point.
                                cardInfos.clear();
                            } else {
                                // Intermediate piece: stored with no callback invocation, so the
                                // entry stays registered for the next onResult.
                                try {
                                    JSONObject json = new JSONObject(flag);
                                    String cardInfo = json.getString("cardInfo");
                                    cardInfos.add(cardInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            callbacks.remove(entry.getKey());
                            entry.getValue().onSuccess(bundle);
                            StringUtil.log(LOG_TAG, "====onResult  onSuccess  ==callType:" + businessType);
                        }
                    } else {
                        // Every non-COMMON_CALL type is single-shot: remove, then deliver the
                        // parsed Bundle.
                        callbacks.remove(entry.getKey());
                        entry.getValue().onSuccess(bundle);
                        StringUtil.log(LOG_TAG, "====onResult  onSuccess  ==callType:" + businessType);
                    }
                }
            }
        }

        /**
         * 设备服务回调接口，进度回调
         * @param progressStr			当前进行进度描述
         */
        @Override
        public void onProgress(int typeNum, String progressStr) {
            // Forwards progress without removing the entry; progress for a type with no pending
            // request is dropped.
            StringUtil.log(LOG_TAG, "onProgress");
            for (Map.Entry<Integer, IUPCallback> entry : callbacks.entrySet()) {
                if (entry.getKey() == typeNum) {
                    entry.getValue().onProgress(progressStr);
                }
            }

        }

        @Override
        public void onError(int typeNum, String errorCode, String progressStr) {
            //onError各阶段错误回调
            StringUtil.log(LOG_TAG, "====onError== " + typeNum + "errorCode" + errorCode + "progress" +
                    progressStr);
            // Ends the request: the entry is removed, then the service's code and message are
            // passed through unchanged.
            for (Map.Entry<Integer, IUPCallback> entry : callbacks.entrySet()) {
                if (entry.getKey() == typeNum) {
                    callbacks.remove(entry.getKey());
                    entry.getValue().onError(errorCode, new String(progressStr));
                }
            }
        }
    };

    public String getSdkVersion() {
        // Logged by connect at the start of each binding attempt; fixed here and independent of
        // VERSION.
        return "0.29.0";
    }

    private byte[] desedeCrypt(byte[] key, byte[] data, boolean encrypt)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Triple DES in ECB mode with PKCS5 padding. DESedeKeySpec needs at least 24 key bytes and
        // throws InvalidKeyException otherwise. A 10-byte input encrypts to 16 bytes, padded to
        // the 8-byte block; ciphertext whose length is not a multiple of 8, or with bad padding,
        // fails on decryption.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance("desede");
        SecretKey desKey = skf.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
        if (encrypt) {
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, desKey);
        }

        byte[] result = cipher.doFinal(data);
        return result;
    }

    public static Context getAppContext() {
        // Context of the first instance; null before getInstance has been called.
        return appContext;
    }

    public static byte[] desedeCryptFor(UPPosAddon instance, byte[] key, byte[] data, boolean encrypt)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Static entry to the private desedeCrypt of the given instance, used by onResult; the
        // instance carries no key state, the key comes in as an argument.
        return instance.desedeCrypt(key, data, encrypt);
    }
}
