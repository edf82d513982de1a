/*
 * Drives a payment through a separately installed control app: pay checks the callback, the trade
 * fields, NFC and network, then asks a server whether the device model is supported and which
 * control app version it should have. The reply decides whether the app at PACK_NAME is
 * downloaded, updated or used as is. Background threads with their own Looper then poll at fixed
 * delays, up to looperTime, first for the install to appear and then for the AIDL service to
 * connect. Once connected, the trade is serialised to JSON, encrypted and passed to the service's
 * pay, and results come back through iPosRemoteCallBack to the caller's IUnionCallBack. Connection
 * flags, the service proxy, the loading dialog and the callback are shared fields touched from the
 * UI thread, HTTP callbacks and those polling threads.
 */
package com.pos.wallet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pos.verajft.IPosRemoteCallBack;
import com.pos.verajft.IPosRemoteService;
import com.pos.wallet.config.ConstantConfig;
import com.pos.fuyu.http.CallBackUtil;
import com.pos.wallet.http.HttpUrl;
import com.pos.fuyu.http.HttpUtil;
import com.pos.wallet.listener.IUnionCallBack;
import com.pos.wallet.module.TradeInfo;
import com.pos.wallet.module.UpdateInfo;
import com.pos.wallet.module.UpdateJposInfo;
import com.pos.wallet.module.UpdateUnionInfo;
import com.pos.wallet.utils.AppHelper;
import com.pos.wallet.utils.DownloadUtils2;
import com.pos.fuyu.utils.EncryparamUtils;
import com.pos.fuyu.widgets.LoadingDialog;
import com.pos.fuyu.utils.NetworkUtils;

import java.util.HashMap;

/*
 JPosPayUtils=调起交易安全控件的工具类
*/

public class JPosPayUtils {
    private static String TAG = JPosPayUtils.class.getSimpleName();
    /**
     * The single shared object; it stays tied to the Activity given on the first getInstance call
     * until unbindDevice clears it.
     */
    private static JPosPayUtils instance;
    /**
     * Used for version lookups, running checks and the bind intent.
     */
    private static String PACK_NAME = "com.pos.verajft";//JPOS shell PackageName
    /**
     * Passed to setClassName as the service class inside PACK_NAME, not used as an intent action.
     */
    private static String ACTION = "com.pos.verajft.service.JPosRemoteService";//AIDL服务类名

    private Activity mContext;
    private IPosRemoteService mIPosRemoteService;
    private AppHelper mAppHelper;
    private LoadingDialog loadingDialog = null;
    private RemoteServiceConnection mRemoteServiceConnection;
    /**
     * Set true before the bind is posted to the UI thread and then overwritten with bindService's
     * result; the mode-3 poll only rebinds while it is false.
     */
    private boolean isBindService;//bindService是否成功
    /**
     * True only after onServiceConnected has both linked the death recipient and registered the
     * callback; cleared on disconnect and in unbindRemoteService.
     */
    private boolean isBindRemoteService = false;//AIDL是否绑定
    private boolean isDebug = false;//日志打印标示
    private boolean isSupportUnionControl = false;//是否支持银联控件
    /**
     * Set by the install and update checks; alreadyInstallPosApk refuses to call the control, with
     * UN00017, while it is false.
     */
    private boolean isPosApkInstall = false;//交易安全控件是否安装
    /**
     * Once true, alreadyInstallPosApk skips its first wake and wakes only when the app is not
     * running; unbindRemoteService resets it.
     */
    private boolean isWakeAPP = false;//交易安全控件是否启动
    /**
     * Callback from the latest pay call that passed a non-null one; every error and the trade
     * success are reported through it.
     */
    private IUnionCallBack mUnionCallBack;
    //轮询超时时间
    private long looperTime = 1000 * 60 * 1 + 1000 * 30;

    /**
     * The Activity is kept for dialogs, toasts and runOnUiThread, so every later call on this
     * object needs it to be alive.
     */
    private JPosPayUtils(Activity activity) {
        this.mContext = activity;
        mAppHelper = AppHelper.getInstance(activity);
    }

    /**
     * Double-checked lazy creation; the activity argument is ignored once an instance exists, so a
     * later Activity gets the object bound to the first one.
     */
    public static JPosPayUtils getInstance(Activity activity) {
        if (instance == null) {
            synchronized (JPosPayUtils.class) {
                if (instance == null) {
                    instance = new JPosPayUtils(activity);
                }
            }
        }
        return instance;
    }


    /*
     * 上报交易，必须先判断是否安装交易安全控件
     * @param TradeInfo 交易参数
     * @param CallBack 交易回调
     * */
    public void pay(TradeInfo tradeInfo, IUnionCallBack unionCallBack) {
        //判断交易回调是否为空
        if (unionCallBack == null) {
            // A null callback is refused; the error goes to the callback kept from an earlier pay,
            // if there is one.
            toast("回调地址异常");
            if (mUnionCallBack != null) {
                mUnionCallBack.onError("UN00011", "上送回调地址异常");
            }
            return;
        }
        // Stored before any further check so that every later failure, including the asynchronous
        // ones, reaches this caller.
        this.mUnionCallBack = unionCallBack;
        //判断交易参数是否为空
        if (TextUtils.isEmpty(tradeInfo.toString())) {
            toast("参数异常");
            mUnionCallBack.onError("UN00010", "上送交易参数异常");
            return;
        }
        //判断本机是否支持NFC
        if (!checkDeviceSupportNfc()) {
            toast("当前设备不支持或未开启NFC!");
            mUnionCallBack.onError("UN00012", "当前设备不支持或未开启NFC");
            return;
        }

        //判断交易参数是否合法
        if (checkTradeParams(tradeInfo, unionCallBack)) {
            mUnionCallBack.onError("UN00010", "上送交易参数异常");
            return;
        }

        //判断本机网络
        if (!checkDeviceSupportNet()) {
            toast("当前设备网络异常，请检测网络!");
            mUnionCallBack.onError("UN00013", "当前设备网络异常");
            return;
        }

        if (mContext != null) {
            // The dialog is only built here; checkDeviceIsSupportUnionControl shows it before the
            // server query.
            loadingDialog = new LoadingDialog.Builder(mContext).setMessage("加载中").setShowMessage(true).setCancelable(false).create();
        }


        //判断设备是否支持控件,再安装控件，否则退出
        checkDeviceIsSupportUnionControl(tradeInfo);
    }

    //查询设备号是否支持交易控件接口
    private void checkDeviceIsSupportUnionControl(TradeInfo tradeInfo) {
        show();

        HashMap<String, String> maps = new HashMap<>();
        maps.put("deviceModel", Build.MODEL);
        // Sends Build.MODEL as the deviceModel query parameter; a failure ends the payment with
        // UN00014, and a reply goes on to parseUpdateInfo.
        HttpUtil.get(HttpUrl.QUEST_DEVICE, maps, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int i, String e) {
                printLog(TAG, "SDK-查询设备是否支持控件，失败code=" + i + ",error=" + e);
                toast("查询交易安全控件失败");
                dismiss();
                mUnionCallBack.onError("UN00014", "查询交易安全控件失败");
            }

            @Override
            public void onResponse(String response) {
                printLog(TAG, "SDK-查询设备是否支持控件，成功response=" + response);
                parseUpdateInfo(response, tradeInfo);
            }
        });
    }

    //解析请求交易安全控件参数
    private void parseUpdateInfo(String response, TradeInfo tradeInfo) {
        UpdateJposInfo jposSdkInfo = null;
        UpdateUnionInfo unionSdkInfo = null;
        try {
            // The reply holds the two update descriptions as JSON strings inside the outer object,
            // so each is parsed a second time; any parse error leaves one or both null and is
            // reported below as UN00014.
            UpdateInfo updateInfo = JSON.parseObject(response, UpdateInfo.class);

            jposSdkInfo = JSON.parseObject(updateInfo.getJposSdkInfo(), UpdateJposInfo.class);

            unionSdkInfo = JSON.parseObject(updateInfo.getUnionSdkInfo(), UpdateUnionInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (jposSdkInfo == null || unionSdkInfo == null) {
            dismiss();
            toast("查询交易安全控件失败");
            mUnionCallBack.onError("UN00014", "查询交易安全控件失败");
            return;
        }
        String url = unionSdkInfo.getUrl();
        String currentVersion = unionSdkInfo.getCurrentVersion();
        String upFlag = unionSdkInfo.getUpFlag();
        // The second description's url, flag and version ride along in tradeInfo, so they reach
        // the control inside the encrypted pay payload.
        tradeInfo.setUrl(url);
        tradeInfo.setUpFlag(upFlag);
        tradeInfo.setCurrentVersion(currentVersion);

        //如果安装了，现在就判断版本号
        if (checkPosApkIsInstall()) {
            int currentServiceVersion = jposSdkInfo.getCurrentVersion();
            // Installed version code of PACK_NAME, compared with the server's integer version.
            int currentAppVersion = mAppHelper.getAppVersion(mContext, PACK_NAME);

            // An update is forced only when the server flag is "00" and the installed code is
            // below the server's or equals one of the three listed codes; e.g. server 110,
            // installed 108, flag "00" updates, while any other flag keeps the installed app
            // whatever its version.
            if ("00".equals(jposSdkInfo.getUpFlag()) && (currentAppVersion < currentServiceVersion || currentAppVersion == 104 ||currentAppVersion == 105||currentAppVersion == 106  )) {
                //安装了，但是版本过低或为指定版本，需要更新
                isPosApkInstall = false;
                downloadPosAPK(jposSdkInfo.getUrl());

                // Start of the 90-second window (looperTime is 60,000 + 30,000 ms) in which the
                // update must land.
                final long startTime = System.currentTimeMillis();
                //创建handler looper循环，检测是否安装成功
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A private Looper on a new thread lets the Handler below reschedule
                        // itself without blocking the HTTP callback or the UI thread; quitting the
                        // Looper ends the thread.
                        Looper.prepare();
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                int currentAppVersion = mAppHelper.getAppVersion(mContext, PACK_NAME);

                                // Success needs an exact match with the server version, so an
                                // install that lands on any other code keeps polling until the
                                // timeout.
                                if (currentAppVersion == currentServiceVersion) {
                                    this.removeMessages(2);
                                    getLooper().quit();
                                    //安装交易控件成功
                                    isPosApkInstall = true;
                                    alreadyInstallPosApk(tradeInfo);
                                    printLog(TAG, "SDK = 强制更新交易安全控件成功");

                                } else {
                                    // No match after 90 s: stop polling and report UN00015.
                                    if (System.currentTimeMillis() - startTime >= looperTime) {
                                        dismiss();
                                        this.removeMessages(2);
                                        getLooper().quit();
                                        toast("更新交易安全控件失败或超时");
                                        mUnionCallBack.onError("UN00015", "更新交易安全控件失败或超时");
                                    } else {
                                        isPosApkInstall = false;
                                        // Rechecks every 500 ms; the first check ran 1000 ms after
                                        // the thread started.
                                        this.sendEmptyMessageDelayed(2, 500);
                                        printLog(TAG, "SDK=强制更新交易安全控件中");
                                    }
                                }
                            }
                        }.sendEmptyMessageDelayed(2, 1000);
                        // Blocks this thread until one of the branches above quits the Looper.
                        Looper.loop();
                    }
                }).start();
            } else {
                //安装了，且版本无需更新
                isPosApkInstall = true;
                alreadyInstallPosApk(tradeInfo);
            }
        } else {
            //没有安装控件,就下载
            downloadPosAPK(jposSdkInfo.getUrl());
            //创建handler looper循环，检测是否安装成功
            startHandlerLooper(1, 3000, tradeInfo);
        }
    }


    //创建handler looper轮询，检测控件安装或连接
    private void startHandlerLooper(final int what, final int delayMillis, final TradeInfo tradeInfo) {
        // what selects the job, 1 waiting for the install and 3 waiting for the service connection
        // and then paying; the same value is the message code, and delayMillis only sets the first
        // check.
        final long startTime = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (what == 1) {
                            //安装交易安全控件
                            if (checkPosApkIsInstall()) {
                                this.removeMessages(1);
                                getLooper().quit();
                                //安装交易控件成功
                                isPosApkInstall = true;
                                try {
                                    // Waits 500 ms on this polling thread before
                                    // alreadyInstallPosApk, which itself sleeps another second.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                alreadyInstallPosApk(tradeInfo);

                                printLog(TAG, "SDK = 安装交易安全控件成功");
                            } else {
                                // Time is measured from thread start; with a first check at 3000
                                // ms and rechecks every 5000 ms, the timeout is noticed at the
                                // first check past 90 s, i.e. at 93 s.
                                if (System.currentTimeMillis() - startTime >= looperTime) {
                                    dismiss();
                                    this.removeMessages(1);
                                    getLooper().quit();
                                    toast("未检测到交易安全控件");
                                    mUnionCallBack.onError("UN00016", "安装交易安全控件失败或超时致未检测到控件");
                                    return;
                                }

                                //尚未安装,继续轮询
                                isPosApkInstall = false;
                                this.sendEmptyMessageDelayed(1, 1000 * 5);
                                printLog(TAG, "SDK=安装交易安全控件中");
                            }
                        }

                        if (what == 3) {
                            printLog(TAG, isBindRemoteService + " " + (mIPosRemoteService == null));
                            //控件未连接
                            if (!isBindRemoteService || mIPosRemoteService == null) {

                                if (System.currentTimeMillis() - startTime >= looperTime) {
                                    dismiss();
                                    this.removeMessages(3);
                                    getLooper().quit();
                                    toast("交易安全控件连接超时");
                                    mUnionCallBack.onError("UN00020", "交易安全控件连接超时");
                                    return;
                                }

                                //判断本地是否已绑定通讯了控件
                                if (!isBindService) {
                                    // Rebinds only when no attempt is recorded; a false result
                                    // from bindService leaves isBindService false so the next
                                    // round tries again.
                                    bindRemoteService();
                                }

                                // Rechecks every 4500 ms after a first check at the caller's
                                // delay.
                                this.sendEmptyMessageDelayed(3, 1000 * 4 + 500);
                                printLog(TAG, "SDK=连接交易安全控件中...");
                            } else {
                                try {
                                    printLog(TAG, "SDK=连接交易安全控件成功...");
                                    this.removeMessages(3);
                                    getLooper().quit();
                                    dismiss();
                                    // Same encrypt-and-pay step as alreadyInstallPosApk, but a
                                    // failure here reports UN00055 instead of UN00056.
                                    String before = JSON.toJSONString(tradeInfo);
                                    //对上送信息加密
                                    String afterTramsferInfo = EncryparamUtils.encryptThreeDESECB(before, "YOUR_3DES_KEY");
                                    mIPosRemoteService.pay(afterTramsferInfo);
                                } catch (Exception e) {
                                    dismiss();
                                    toast("控件调起异常");
                                    mUnionCallBack.onError("UN00055", "控件调起异常");
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }.sendEmptyMessageDelayed(what, delayMillis);

                // Runs the handler until it quits its own Looper on success or timeout.
                Looper.loop();
            }
        }).start();
    }

    //下载Jpos
    private void downloadPosAPK(String url) {
        // An empty url only closes the dialog and toasts; no callback error is sent here, so the
        // polling that parseUpdateInfo starts next is what later reports the timeout.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            toast("地址异常,请联系客服!");
            return;
        }
        dismiss();

        // Replaces the loading dialog with a download one; the listener swaps it again for an
        // install dialog when DownloadUtils2 signals the install step.
        loadingDialog = new LoadingDialog.Builder(mContext).setMessage("下载中").setShowMessage(true).setCancelable(false).create();
        show();
        DownloadUtils2 downloadUtils2 = new DownloadUtils2(mContext);
        downloadUtils2.downloadAPK(url, "jPOS.apk");
        downloadUtils2.setListener(new DownloadUtils2.InstallAPPListener() {
            @Override
            public void onInstallAppListener() {
                dismiss();
                LoadingDialog.Builder mLoadBuilder = new LoadingDialog.Builder(mContext).setMessage("安装中").setShowMessage(true).setCancelable(false);
                loadingDialog = mLoadBuilder.create();
                show();
            }
        });
    }

    //已安装交易安全控件时，唤醒并调起控件
    private void alreadyInstallPosApk(TradeInfo tradeInfo) {
        // isPosApkInstall must have been set true by the caller; false ends the payment with
        // UN00017.
        if (isPosApkInstall) {
            //判断交易安全控件是否唤醒了
            if (!isWakeAPP) {
                //唤醒它
                AppHelper.wakeAPP(mContext);
            }

            // After the optional first wake, a not-running app is woken again; either way the flag
            // ends true so later calls skip the first wake.
            if (!mAppHelper.isAppRunning(mContext, PACK_NAME)) {
                AppHelper.wakeAPP(mContext);
                isWakeAPP = true;
            } else {
                isWakeAPP = true;
            }
            try {
                // Blocks the calling thread for one second before the connection state is read.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Pays at once only when an earlier bind is still live; otherwise it binds and hands
            // off to the mode-3 poll, which pays once connected.
            if (isBindRemoteService && mIPosRemoteService != null) {
                //调用控件
                try {
                    dismiss();
                    String before = JSON.toJSONString(tradeInfo);
                    //对上送信息加密
                    String afterTramsferInfo = EncryparamUtils.encryptThreeDESECB(before, "YOUR_3DES_KEY");
                    mIPosRemoteService.pay(afterTramsferInfo);
                } catch (Exception e) {
                    dismiss();
                    toast("控件调起异常");
                    mUnionCallBack.onError("UN00056", "控件调起异常");
                    e.printStackTrace();
                }
            } else {
                //控件未连接
                bindRemoteService();
                // First connection check 1000 ms later, after the bind posted just above has been
                // queued on the UI thread.
                startHandlerLooper(3, 1000, tradeInfo);
            }
        } else {
            //控件未安装
            dismiss();
            toast("安装交易安全控件异常");
            mUnionCallBack.onError("UN00017", "安装交易安全控件异常");
        }
    }

    //绑定通讯的服务
    private void bindRemoteService() {
        // Marked true up front so a poll tick that runs before the UI thread executes the bind
        // does not start a second one.
        isBindService = true;
        //开启辅助服务的通讯
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new connection object on each call; only the latest is kept for unbindService.
                mRemoteServiceConnection = new RemoteServiceConnection();
                printLog(TAG, "SDK=mRemoteServiceConnection");
                Intent intent = new Intent();
                intent.setClassName(PACK_NAME, ACTION);
                // Bound on the application context, which is also the context unbindRemoteService
                // unbinds on; the result replaces the true set above.
                isBindService = mContext.getApplicationContext().bindService(intent, mRemoteServiceConnection, Context.BIND_AUTO_CREATE);
                printLog(TAG, isBindService + "");
            }
        });
    }


    //判断本机网络
    private boolean checkDeviceSupportNet() {
        return NetworkUtils.isNetworkAvailable(mContext);
    }


    /*
     * 上报交易参数合法性检查
     * @param TradeInfo 交易参数
     * @param CallBack 交易回调
     * */
    private boolean checkTradeParams(TradeInfo tradeInfo, IUnionCallBack unionCallBack) {
        String verCode = tradeInfo.getVerCode();
        String chMerCode = tradeInfo.getChMerCode();
        String orderCode = tradeInfo.getOrderCode();
        String orderTime = tradeInfo.getOrderTime();
        String tranAmount = tradeInfo.getTranAmount();
        String busCode = tradeInfo.getBusCode();
        String callBackUrl = tradeInfo.getCallBackUrl();
        String deviceSN = tradeInfo.getDeviceSN();
        String deviceType = tradeInfo.getDeviceType();
        String deviceIP = tradeInfo.getDeviceIP();
        String deviceLocation = tradeInfo.getDeviceLocation();
        String orgCode = tradeInfo.getOrgCode();
        String merType = tradeInfo.getMerType();

        // Checks run in field order and stop at the first empty one; e.g. with both chMerCode and
        // orderCode empty, only the merchant-code toast appears.
        if (TextUtils.isEmpty(verCode)) {
            toast("接口版本号不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(chMerCode)) {
            toast("商户号不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(orderCode)) {
            toast("订单号不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(orderTime)) {
            toast("订单时间不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(tranAmount)) {
            toast("交易金额不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(busCode)) {
            toast("业务编码不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(callBackUrl)) {
            toast("回调地址不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(deviceSN)) {
            toast("设备唯一标识不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(deviceType)) {
            toast("设备类型不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(deviceIP)) {
            toast("设备ip不能为空!");
            return true;
        }
        if (TextUtils.isEmpty(deviceLocation)) {
            toast("设备位置不能为空!");
            return true;
        }

        if (TextUtils.isEmpty(orgCode)) {
            toast("机构号不能为空!");
            return true;
        }


        if (TextUtils.isEmpty(merType)) {
            toast("商户类型不能为空!");
            return true;
        }
        // All thirteen fields are present.
        return false;
    }


    //验证依赖Jpos是否安装
    private boolean checkPosApkIsInstall() {
        // Looks up ConstantConfig.JPOS_PACK_NAME, not PACK_NAME, so install detection follows that
        // constant.
        return mAppHelper.isAppExist(mContext, ConstantConfig.JPOS_PACK_NAME);
    }

    //判断本机是否支持NFC
    private boolean checkDeviceSupportNfc() {
        return AppHelper.getInstance(mContext).checkDeviceIsSupportNfc();
    }

    private void toast(final String msg) {
        // toast, dismiss and show post to the UI thread because they are called from HTTP
        // callbacks and from the polling threads.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void dismiss() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is read when the runnable runs, so it acts on whichever dialog is
                // current then; a null dialog is skipped.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    private void show() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
    }

    //远程连接与断开事件回调
    public class RemoteServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            printLog(TAG, "SDK=远程服务连接上了");
            // The death link lets binderDied drop the proxy, and registering iPosRemoteCallBack is
            // what routes the control's results back here.
            mIPosRemoteService = IPosRemoteService.Stub.asInterface(iBinder);
            try {
                mIPosRemoteService.asBinder().linkToDeath(mDeathRecipient, 0);
                mIPosRemoteService.registerCallBack(iPosRemoteCallBack);
                // Set only after both calls succeed, which is the state the mode-3 poll waits for.
                isBindRemoteService = true;
            } catch (RemoteException e) {
                e.printStackTrace();
                printLog(TAG, "SDK=远程服务连接异常");
                isBindRemoteService = false;
                // The proxy stays assigned but the flag stays false, so a running poll keeps
                // waiting until its timeout.
                mUnionCallBack.onError("UN00018", "交易安全控件连接异常");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            printLog(TAG, "SDK=远程服务连接断开了");
            // Clears only the flag; the proxy field is left for binderDied or unbindRemoteService
            // to clear.
            isBindRemoteService = false;
            mUnionCallBack.onError("UN00019", "交易安全控件连接断开");
        }
    }

    //aidl死亡监听
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Skipped when unbindRemoteService has already dropped the proxy.
            if (mIPosRemoteService == null) return;
            try {
                // A RemoteException here is caught so the unlink and the reset below still happen.
                mIPosRemoteService.unregisterCallBack(iPosRemoteCallBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mIPosRemoteService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            // A null proxy makes the next pay bind again through the mode-3 poll.
            mIPosRemoteService = null;
        }
    };

    //解绑远程服务
    private void unbindRemoteService() {
        // Unregisters only when the proxy exists and its binder is alive; each step catches its
        // own exception so the field resets below always run.
        if (mIPosRemoteService != null && mIPosRemoteService.asBinder().isBinderAlive()) {
            try {
                mIPosRemoteService.unregisterCallBack(iPosRemoteCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mRemoteServiceConnection != null) {
            try {
                mContext.getApplicationContext().unbindService(mRemoteServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isBindRemoteService = false;
        mIPosRemoteService = null;
        // Makes the next pay wake the control app again.
        isWakeAPP = false;
    }

    //解绑远程服务并释放实例
    public void unbindDevice() {
        unbindRemoteService();
        // Drops the singleton so the next getInstance builds a fresh object for the Activity it is
        // given; this object keeps its fields but is no longer returned.
        if (instance != null) instance = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    //AIDL回调
    private IPosRemoteCallBack iPosRemoteCallBack = new IPosRemoteCallBack.Stub() {
        @Override
        public void onError(String code, String msg, String type) throws RemoteException {
            //各分支无break,依次向下打印
            switch (type) {
                // e.g. type "bind" logs the bind, sendCode, positionActivate, trade and
                // signNameUpload lines, while a type not listed logs nothing.
                case "controlBind":
                case "init":
                    printLog(TAG, "SDK=初始化失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "query":
                    printLog(TAG, "SDK=查询用户信息失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "bind":
                    printLog(TAG, "SDK=控件绑定失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "sendCode":
                    printLog(TAG, "SDK=发送验证码失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "positionActivate":
                    printLog(TAG, "SDK=上送交易位置失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "trade":
                    printLog(TAG, "SDK=交易失败响应码是code = " + code + ",响应的信息msg" + msg);
                case "signNameUpload":
                    printLog(TAG, "SDK=上传签名失败响应码是code = " + code + ",响应的信息msg" + msg);
                    break;
            }

            // Every error is forwarded whatever its type, including types the switch does not
            // list.
            if (mUnionCallBack != null) {
                mUnionCallBack.onError(code, msg);
            }
        }

        @Override
        public void onSuccess(String response, String type) throws RemoteException {
            // Only "trade" reaches the caller's onSuccess; the other types only log progress
            // inside the control.
            switch (type) {
                case "query":
                    printLog(TAG, "SDK=查询成功");
                    break;
                case "sendCode":
                    printLog(TAG, "SDK=发送验证码成功");
                    break;
                case "init":
                    printLog(TAG, "SDK=初始化成功");
                    break;
                case "bind":
                    printLog(TAG, "SDK=控件绑定成功");
                    break;
                case "controlBind":
                    printLog(TAG, "SDK=连接银联控件成功");
                    break;
                case "trade":
                    printLog(TAG, "SDK=交易成功");
                    if (mUnionCallBack != null) {
                        mUnionCallBack.onSuccess(response);
                    }
                    break;
                case "signNameUpload":
                    printLog(TAG, "SDK=上传签名成功");
                    break;
                case "positionActivate":
                    printLog(TAG, "SDK=上送交易位置成功");
                    break;
            }
        }
    };

    private void printLog(String TAG, String msg) {
        // Logs only after setDebug(true); logging is off by default.
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 设置是否打印日志
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
    }
}
