/*
 * Runs a payment flow on top of whichever Activity was passed in last. pay() checks NFC, validates
 * the TradeModule and the network, then posts an encrypted query. The decrypted checkFlag of that
 * query chooses one of three outcomes: a face liveness capture with a server check, a daily-limit
 * notice, or going straight to an amount confirmation dialog that starts ProcessActivity.
 * facePay() is a second route that opens WebViewActivity or the face capture directly and ends in
 * a confirm request whose decrypted result becomes the URL of an H5 page. One shared instance
 * holds the current Activity, a loading dialog and the merchant code; each request shows the
 * dialog before posting and dismisses it in every callback branch. Failures are reported as
 * CollectLogBean records through HttpCollectLog, and callers get the instance with get(Activity)
 * and release it with unbind().
 */
package com.pos.fuyu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.c.a;
import com.eidlink.face.FaceSdkManager;
import com.eidlink.face.inter.OnGetResultListener;
import com.pos.fuyu.activity.ProcessActivity;
import com.pos.fuyu.activity.WebViewActivity;
import com.pos.fuyu.http.CallBackUtil;
import com.pos.fuyu.http.HttpCollectLog;
import com.pos.fuyu.http.HttpUrl;
import com.pos.fuyu.http.HttpUtil;
import com.pos.fuyu.listener.PosPayListener;
import com.pos.fuyu.listener.WebViewInterfaceListenter;
import com.pos.fuyu.module.CollectLogBean;
import com.pos.fuyu.module.TradeModule;
import com.pos.fuyu.utils.AmountUtils;
import com.pos.fuyu.utils.EncryUtil;
import com.pos.fuyu.utils.KeyUtils;
import com.pos.fuyu.utils.NetworkUtils;
import com.pos.fuyu.utils.PermissionUtil;
import com.pos.fuyu.utils.RandomUtils;
import com.pos.fuyu.utils.ResourceUtil;
import com.pos.fuyu.widgets.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every piece of UI work triggered from an HTTP or SDK callback goes through
 * mContext.runOnUiThread or through a method that already does, so it runs on the UI thread
 * whichever thread delivered the callback.
 */
public class PosTool {

    /**
     * Static; set in the constructor and replaced by get() whenever a different Activity is
     * passed, so dialogs, toasts and activity starts go through the latest Activity given.
     */
    private static Activity mContext;
    /**
     * The shared instance; unbind() sets it to null, so the next get() builds a fresh instance
     * with a new loading dialog.
     */
    private static PosTool posTool;
    /**
     * Used as the logcat tag by printLog, and only while isDebug is true.
     */
    private static String TAG = "fy.pos.com";
    private LoadingDialog loadingDialog = null;
    /**
     * Set by checkQuery from the trade's member code and read by showTip for every log record it
     * sends; until pay() reaches checkQuery, tips log an empty merchant code, and afterwards the
     * last merchant stays set across calls.
     */
    private String merCode = "";
    /**
     * Passed with every permission request made here; a host that forwards permission results can
     * match them against this value, 2.
     */
    public  final int REQUEST_CODE_PERMISSIONS = 2;
    /**
     * Checked as a group before any face capture, both in facePay() and in checkPermission(); the
     * explain dialog's text names storage, camera and audio to match this list.
     */
    private static String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};
    private Boolean mLeft, mRight, mEye, mMouth;
    private int mCount;
    /**
     * Gates printLog; public, so hosts can set it directly or through setDebug().
     */
    public boolean isDebug = false;


    /**
     * Private: get() is the only place that creates an instance.
     */
    private PosTool(Activity context) {
        mLeft = mRight = mEye = mMouth = true;
        mCount = 1;
        attach(context);
    }

    /**
     * The loading dialog is built for each Activity given, tied to it, and cannot be cancelled by
     * the user.
     */
    private void attach(Activity context) {
        mContext = context;
        // A new dialog is built per Activity because a dialog is bound to the window of the
        // Activity it was created with; get() dismisses the previous one before this runs.
        loadingDialog = new LoadingDialog.Builder(mContext).setMessage("加载中").setShowMessage(true).setCancelable(false).create();
    }

    /**
     * Lazily creates the shared instance. Not synchronized; when a different Activity is passed,
     * the instance switches to it and rebuilds its loading dialog.
     */
    public static PosTool get(Activity context) {
        if (posTool == null) {
            posTool = new PosTool(context);
        } else if (mContext != context) {
            // mContext still holds the old Activity here because attach() has not run yet, so the
            // old dialog is dismissed only while its own Activity is alive.
            if (posTool.loadingDialog != null && !mContext.isDestroyed()) {
                posTool.loadingDialog.dismiss();
            }
            // After this, mContext and loadingDialog both refer to the new Activity; for example,
            // get(A) then get(B) returns the same object, but later toasts and dialogs appear over
            // B.
            posTool.attach(context);
        }
        // The same object is returned on every call until unbind() clears it.
        return posTool;
    }

    /**
     * 根据模块配置信息进行支付
     *
     * @param tradeModule
     * @param posPayListener
     */
    public void pay(TradeModule tradeModule, PosPayListener posPayListener) {
        //先检测NFC功能
        if (checkNFC(tradeModule)) {
            //检测传入的参数是否规范
            if (checkParams(tradeModule, 0)) {
                // Reached only when an NFC adapter exists and is on, and all thirteen code-0
                // fields are non-blank; without a network, only a toast appears and nothing is
                // sent.
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    checkQuery(tradeModule, posPayListener);
                } else {
                    showTip("请去检测网络连接");
                }
            }
        }
    }

    /**
     * 查询是否需要刷脸验证
     *
     * @param tradeModule
     * @param posPayListener
     */
    private void checkQuery(TradeModule tradeModule, PosPayListener posPayListener) {
        // Stored so that showTip calls made later in this flow log under this merchant.
        merCode = tradeModule.getMemberCode();
        //开始生产请求参数
        Map<String, String> paramsMap = new HashMap<>();
        // Only the merchant code is sent; the server's answer decides whether face verification is
        // needed.
        paramsMap.put("chMerCode", tradeModule.getMemberCode());
        JSONObject object = new JSONObject(paramsMap);
        String content = object.toString();
        // The 32-character random string is used to encrypt the request and is kept in this
        // closure because EncryUtil.decrypt needs the same value for the response; each request
        // has its own value.
        String randomNumbers = RandomUtils.getRandomNumbersAndLetters(32);
        HashMap<String, String> map = EncryUtil.encrypt(content, randomNumbers);
        // Shown before the post; both callback branches below call dismiss(), so the dialog closes
        // on failure, error codes and parse errors alike.
        show();
        HttpUtil.post(HttpUrl.CHECK_QUERY, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                // Transport failure: a type-15 record is sent with the plaintext parameters and a
                // JSON holding the code and message; the user sees no tip on this path.
                printLog("CHECK_QUERY请求失败错误码=" + code + " ,错误信息=" + errorMessage);
                CollectLogBean collectLogBean = new CollectLogBean();
                collectLogBean.setChMerCode(tradeModule.getMemberCode());
                collectLogBean.setLogType("15");
                // The logged sent data is the plaintext parameter JSON, not the encrypted map that
                // was posted.
                collectLogBean.setSentData(new JSONObject(paramsMap).toString());
                collectLogBean.setTypeDesc("非标  获取是否需要刷脸验证");
                JSONObject json = new JSONObject();
                try {
                    json.put("code", String.valueOf(code));
                    json.put("errorMessage", errorMessage);
                    collectLogBean.setSdkRespCode(String.valueOf(code));
                    collectLogBean.setSdkRespCode(errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                collectLogBean.setReceivedData(json.toString());
                HttpCollectLog.sendCollectLog(collectLogBean);
                dismiss();
            }

            @Override
            public void onResponse(String response) {
                printLog("CHECK_QUERY请求=" + response);
                try {
                    // The envelope is read as plain JSON first; getString throws JSONException if
                    // resCode or resMsg is missing, which leads to the type-15 exception record
                    // below instead of a tip.
                    JSONObject object = new JSONObject(response);
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    // Only a "0000" response is decrypted; any other code shows resMsg as a toast
                    // and logs the request and raw response.
                    if ("0000".equals(resCode)) {
                        String decryptResult = EncryUtil.decrypt(response, randomNumbers);
                        printLog("CHECK_QUERY请求成功后的数据=" + decryptResult);
                        // Posted to the UI thread because the next step may show a dialog, request
                        // permissions or build the amount dialog.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkIsStartFace(decryptResult, tradeModule, posPayListener);
                            }
                        });
                    } else {
                        //失败sdk的处理
                        showTip(resMsg, new JSONObject(paramsMap).toString(), response, tradeModule.getOrderCode());
                    }

                } catch (JSONException e) {
                    // Parse failure: the exception message is logged with the sent parameters, and
                    // the flow stops without a tip.
                    e.printStackTrace();
                    CollectLogBean collectLogBean = new CollectLogBean();
                    collectLogBean.setChMerCode(tradeModule.getMemberCode());
                    collectLogBean.setLogType("15");
                    collectLogBean.setSentData(new JSONObject(paramsMap).toString());
                    collectLogBean.setTypeDesc("非标  获取是否需要刷脸验证");
                    collectLogBean.setExceptionData(e.getMessage().toString());
                    HttpCollectLog.sendCollectLog(collectLogBean);
                    printLog("CHECK_QUERY请求的异常信息=" + e.getMessage());
                }
                // Placed after try/catch so it runs for success, server error and parse failure.
                dismiss();
            }
        });
    }

    /**
     * 直接使用刷脸支付
     *
     * @param tradeModule
     */
    public void facePay(TradeModule tradeModule) {
        // Code 1 checks only url, orderCode and faceAuthable; this route does not check NFC, so
        // NFC is not needed to start it.
        if (checkParams(tradeModule, 1)) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                // Permissions are checked before the branch, so both the H5 route and the direct
                // capture start only with every permission in PERMISSIONS granted.
                PermissionUtil.checkMorePermissions(mContext, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        //faceAuthable为0时先进入H5页面，否则直接刷脸
                        if ("0".equals(tradeModule.getFaceAuthable())) {
                            // Code 1 travels through goLoadWebView and checkPermission to
                            // startFaceSDK, so a successful capture goes to faceConfirm; no
                            // PosPayListener is used on this route.
                            goLoadWebView(tradeModule, null, 1);
                        } else {
                            // Any faceAuthable other than "0", for example "1", skips the H5 page;
                            // code 2 also leads to faceConfirm after capture.
                            startFaceSDK(tradeModule, null, 2);
                        }
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        //权限被拒绝了，但是没有勾选不再提示，可以提示用户授权，理由为何.
                        showExplainDialog(permission, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tap only requests the permissions again; this callback does
                                // not continue the face flow, so facePay() has to be called again
                                // after a grant.
                                PermissionUtil.requestMorePermissions(mContext, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                            }
                        });
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        //权限被拒绝了，并且已经勾选了不再提示
                        PermissionUtil.requestMorePermissions(mContext, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            } else {
                showTip("请去检测网络连接");
            }
        }
    }

    /**
     * 权限检测封装类
     *
     * @param tradeModule
     */
    private void checkPermission(TradeModule tradeModule, PosPayListener posPayListener, int code) {
        // Shared by the pay() route (code 0) and the H5 route (code from goLoadWebView); code is
        // passed untouched to startFaceSDK, which chooses the server call from it.
        PermissionUtil.checkMorePermissions(mContext, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //权限都申请了，开始刷脸
                startFaceSDK(tradeModule, posPayListener, code);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                //权限被拒绝了，但是没有勾选不再提示，可以提示用户授权，理由为何.
                showExplainDialog(permission, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike facePay(), this uses checkAndRequestMorePermissions; here too the
                        // capture is not restarted from this callback.
                        PermissionUtil.checkAndRequestMorePermissions(mContext, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                //权限被拒绝了，并且已经勾选了不再提示
                PermissionUtil.checkAndRequestMorePermissions(mContext, PERMISSIONS, REQUEST_CODE_PERMISSIONS);
            }
        });
    }

    /**
     * 是否需要启动刷脸的回调
     *
     * @param result
     * @param tradeModule
     * @param posPayListener
     */
    private void checkIsStartFace(String result, TradeModule tradeModule, PosPayListener posPayListener) {
        try {
            // result is the decrypted payload of the query; a missing checkFlag throws, and the
            // catch below logs type 15 with the received data.
            JSONObject object = new JSONObject(result);
            String checkFlag = object.getString("checkFlag");
            // Example: checkFlag "1" leads to face capture, "2" to the daily-limit notice, and any
            // other value such as "0" goes straight to the amount dialog.
            if ("1".equals(checkFlag)) {
                //需要刷脸
                checkPermission(tradeModule, posPayListener, 0);
            } else if ("2".equals(checkFlag)) {
                //单日超出刷脸次数
                checkFaceCountOver();
            } else {
                //不需要开启刷脸，直接进行NFC验证
                nfcPaySDK(tradeModule, posPayListener);
            }
        } catch (Exception e) {
            // Catches Exception rather than only JSONException, so runtime errors raised while
            // starting the next step are also logged here instead of crashing the callback.
            e.printStackTrace();
            CollectLogBean collectLogBean = new CollectLogBean();
            collectLogBean.setChMerCode(tradeModule.getMemberCode());
            collectLogBean.setLogType("15");
            collectLogBean.setTypeDesc("非标  获取是否需要刷脸验证");
            collectLogBean.setReceivedData(result);
            collectLogBean.setExceptionData(e.getMessage().toString());
            HttpCollectLog.sendCollectLog(collectLogBean);
            printLog("是否要开启活体检测的异常=" + e.getMessage());
        }
    }

    /**
     * 检测刷脸次数是否已超出
     */
    private void checkFaceCountOver() {
        // Notice only: the flow stops here, and the PosPayListener is not called.
        new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("今日刷脸次数已达上限,请明天再试！").
                setPositiveButton("确定", null).show();
    }

    /**
     * 刷脸比对结果处理
     *
     * @param result
     * @param tradeModule
     * @param posPayListener
     */
    private void checkFaceMatchResult(String result, TradeModule tradeModule, PosPayListener posPayListener) {
        try {
            // passFlag is required, so its absence goes to the catch branch; remark and similarity
            // use optString and become empty strings when absent.
            JSONObject object = new JSONObject(result);
            String passFlag = object.getString("passFlag");
            String remark = object.optString("remark");
            String similarity = object.optString("similarity");
            // Only "0" counts as a pass and continues to the amount dialog; any other value, such
            // as "1", shows the failure dialog.
            if ("0".equals(passFlag)) {
                //刷脸成功
                nfcPaySDK(tradeModule, posPayListener);
            } else {
                //刷脸失败
                showFaceMatchResult(passFlag, remark, similarity, tradeModule);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The decrypted result is passed as both the sent and the received data of the type-98
            // record.
            showTip("JSON数据解析异常" + e.getMessage(), result, result, tradeModule.getOrderCode());
        }
    }

    /**
     * 刷脸匹配结果展示
     *
     * @param passFlag
     * @param remark
     * @param similarity
     * @param tradeModule
     */
    private void showFaceMatchResult(String passFlag, String remark, String similarity, TradeModule tradeModule) {
        // The type-12 record is sent only when the user taps the button; closing the AlertDialog
        // with back skips the listener and nothing is logged.
        new AlertDialog.Builder(mContext).setTitle("温馨提示").
                setMessage("刷脸校验未通过")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            CollectLogBean collectLogBean = new CollectLogBean();
                            collectLogBean.setChMerCode(tradeModule.getMemberCode());
                            collectLogBean.setOrderCode(tradeModule.getOrderCode());
                            // Type 12 is also used for capture failures in startFaceSDK; the two
                            // are told apart by typeDesc.
                            collectLogBean.setLogType("12");
                            collectLogBean.setDevinceSN(a.a(mContext));
                            collectLogBean.setTypeDesc("非标  刷脸校验未通过");
                            JSONObject object = new JSONObject();
                            object.put("code", "12");
                            object.put("errorMessage", "刷脸校验未通过");
                            collectLogBean.setSdkRespCode("12");
                            collectLogBean.setSdkRespCode("刷脸校验未通过");
                            collectLogBean.setReceivedData(object.toString());
                            HttpCollectLog.sendCollectLog(collectLogBean);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        printLog("刷脸匹配passFlag= " + passFlag + " ,未通过原因remark = " + remark + " ,相似度similarity = " + similarity);
                    }
                }).show();
    }

    /**
     * NFC检测
     *
     * @param tradeModule
     * @return
     */
    private Boolean checkNFC(TradeModule tradeModule) {
        // Check whether NFC is available on device
        String errMsg = null;
        int code = 0;
        // getDefaultAdapter returns null when the device has no NFC hardware.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (nfcAdapter == null) {
            // Code 1 marks an unsupported device and code 0 a disabled adapter; showNfcTip opens
            // the NFC settings only for code 0.
            code = 1;
            errMsg = "当前设备不支持NFC";
            showNfcTip(code, errMsg, tradeModule);
            return false;
        }
        // Check whether device NFC is open
        if (!nfcAdapter.isEnabled()) {
            errMsg = "设备需要开启NFC";
            code = 0;
            showNfcTip(code, errMsg, tradeModule);
            return false;
        }
        // The return type is boxed Boolean, but it never returns null, so unboxing in pay() is
        // fine.
        return true;
    }

    /**
     * NFC检测结果提示以及异常数据收集
     *
     * @param code
     * @param errMsg
     * @param tradeModule
     */
    private void showNfcTip(final int code, final String errMsg, TradeModule tradeModule) {
        // Type-18 record, sent before the dialog is shown, so the failure is logged even if the
        // user never taps.
        CollectLogBean collectLogBean = new CollectLogBean();
        collectLogBean.setChMerCode(tradeModule.getMemberCode());
        collectLogBean.setLogType("18");
        collectLogBean.setTypeDesc("非标  NFC异常");
        JSONObject json = new JSONObject();
        try {
            json.put("code", String.valueOf(code));
            json.put("errorMessage", errMsg);
            collectLogBean.setSdkRespCode(String.valueOf(code));
            collectLogBean.setSdkRespDesc(errMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        collectLogBean.setReceivedData(json.toString());
        HttpCollectLog.sendCollectLog(collectLogBean);

        // Posted to the UI thread so the AlertDialog is built there whatever thread called pay().
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext).setTitle("温馨提示").
                        setMessage(errMsg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the disabled case opens the NFC settings screen; for an
                                // unsupported device the button just closes the dialog.
                                if (code == 0) {
                                    mContext.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * 检测提交的参数是否合法
     *
     * @param tradeModule
     * @param code        对应功能的编码,0带刷脸的交易 1page刷脸交易
     * @return
     */
    private Boolean checkParams(TradeModule tradeModule, int code) {
        // Fields are checked in a fixed order and only the first blank one is reported; for
        // example, a memberCode of "  " shows the merchant tip and returns false without checking
        // systrace.
        if (code == 0) {
            if (isEmptyString(tradeModule.getMemberCode())) {
                showTip("请检测商户号是否为空");
            } else if (isEmptyString(tradeModule.getSystrace())) {
                showTip("请检测流水号是否为空");
            } else if (isEmptyString(tradeModule.getTxnDate())) {
                showTip("请检测日期是否为空");
            } else if (isEmptyString(tradeModule.getTxnTime())) {
                showTip("请检测时间是否为空");
            } else if (isEmptyString(tradeModule.getTranAmount())) {
                showTip("请检测金额是否为空");
            } else if (isEmptyString(tradeModule.getOrderCode())) {
                showTip("请检测订单号是否为空");
            } else if (isEmptyString(tradeModule.getNetCode())) {
                showTip("请检测路由通道是否为空");
            } else if (isEmptyString(tradeModule.getManufacturer())) {
                showTip("请检测手机厂商是否为空");
            } else if (isEmptyString(tradeModule.getDeviceType())) {
                showTip("请检测手机型号是否为空");
            } else if (isEmptyString(tradeModule.getSerialNum())) {
                showTip("请检测设备序列号是否为空");
            } else if (isEmptyString(tradeModule.getLocation())) {
                showTip("请检测经纬度是否为空");
            } else if (isEmptyString(tradeModule.getIp())) {
                showTip("请检测IP是否为空");
            } else if (isEmptyString(tradeModule.getAdditionalInfo())) {
                showTip("请检测AdditionalInfo是否为空");
            } else {
                return true;
            }
        } else if (code == 1) {
            if (isEmptyString(tradeModule.getUrl())) {
                showTip("请检测url地址是否为空");
            } else if (isEmptyString(tradeModule.getOrderCode())) {
                showTip("请检测orderCode是否为空");
            } else if (isEmptyString(tradeModule.getFaceAuthable())) {
                showTip("请检测faceAuthable是否为空");
            } else {
                return true;
            }
        } else {
            // Any code other than 0 or 1 passes with no checks.
            return true;
        }
        // Reached only after a tip has been shown for a blank field.
        return false;
    }

    /**
     * Toast提示
     *
     * @param tip
     */
    public void showTip(final String tip, final String... args) {
        // Sends a type-98 record with the tip as its description and fills sentData, receivedData
        // and orderCode from args in that order; arguments past the third are ignored, and fewer
        // leave those fields unset.
        try {
            CollectLogBean collectLogBean = new CollectLogBean();
            collectLogBean.setChMerCode(merCode);
            collectLogBean.setDevinceSN(a.a(mContext));
            collectLogBean.setLogType("98");
            collectLogBean.setTypeDesc(tip);
            if (args.length > 0) {
                collectLogBean.setSentData(args[0]);
            }
            if (args.length > 1) {
                collectLogBean.setReceivedData(args[1]);
            }
            if (args.length > 2) {
                collectLogBean.setOrderCode(args[2]);
            }
            // Any exception from building or sending the record is swallowed, so the toast below
            // still appears.
            HttpCollectLog.sendCollectLog(collectLogBean);
        } catch (Exception e) {
        }
        // Posted to the UI thread so showTip can be called straight from HTTP callbacks.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * NFC验证功能
     *
     * @param tradeModule
     */
    private void nfcPaySDK(TradeModule tradeModule, PosPayListener posPayListener) {
        // No NFC work happens here; the amount confirmation dialog is the only step before
        // ProcessActivity.
        dialog(tradeModule, posPayListener);
    }

    /**
     * 支付金额确认弹窗
     *
     * @param tradeModule
     * @param posPayListener
     */
    private void dialog(TradeModule tradeModule, PosPayListener posPayListener) {
        // The style, layout and view ids are looked up by name strings through ResourceUtil, so
        // renaming any of these resources breaks the lookups.
        final Dialog dialog = new Dialog(mContext, ResourceUtil.getStyleId(mContext, "DialogTheme"));
        final View dialogView = mContext.getLayoutInflater().inflate(ResourceUtil.getLayoutId(mContext, "dialog_tip_layout"), null);
        final ImageView mClose = (ImageView) dialogView.findViewById(ResourceUtil.getId(mContext, "mClose"));
        final TextView mMoney = (TextView) dialogView.findViewById(ResourceUtil.getId(mContext, "mMoney"));
        final TextView mCommit = (TextView) dialogView.findViewById(ResourceUtil.getId(mContext, "mCommit"));

        dialog.setContentView(dialogView);
        // Touching outside does not close it; only mClose or mCommit close it.
        dialog.setCanceledOnTouchOutside(false);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(ResourceUtil.getStyleId(mContext, "dialog_anim_style"));  //添加动画
        // Set after setContentView so the window fills the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The trade's amount string goes through AmountUtils.changeF2Y, and the text 元 is appended
        // to the result.
        mMoney.setText(AmountUtils.changeF2Y(mContext, tradeModule.getTranAmount()) + "元");
        dialog.show();
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is set, as in the other activity starts in this class.
                Intent intent = new Intent(mContext, ProcessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("module", tradeModule);
                mContext.startActivity(intent);
                // The listener is set statically right after startActivity; the new Activity is
                // created only after this click handler returns, so it is in place before
                // ProcessActivity can run.
                ProcessActivity.setPosPayListener(posPayListener);
                dialog.dismiss();
            }
        });
    }


    /**
     * 调试日志
     *
     * @param msg
     */
    private void printLog(String msg) {
        // The only gate on debug output; with isDebug false, every printLog call is a no-op.
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 显示加载框
     */
    private void show() {
        // The null check covers calls after unbind() has cleared the dialog.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * 关闭加载框
     */
    private void dismiss() {
        printLog("关闭加载窗执行到了此处1");
        // The dismissal is posted to the UI thread, so the log line after this can print before
        // the dialog is actually closed.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    printLog("关闭加载窗执行到了此处2");
                    loadingDialog.dismiss();
                    printLog("关闭加载窗执行到了此处3");
                }
            }
        });
        printLog("关闭加载窗执行到了此处4");
    }

    private void showExplainDialog(String[] permission, DialogInterface.OnClickListener onClickListener) {
        // The positive button runs the caller's listener, which requests the permissions again.
        new AlertDialog.Builder(mContext)
                .setTitle("申请权限")
                .setMessage("我们需要申请存储，相机，音频的权限，以确保当前功能的正常使用！")
                .setPositiveButton("确定", onClickListener)
                .show();
    }

    /**
     * Clears the shared instance and this instance's dialog; mContext stays set until the next
     * get() replaces it.
     */
    public void unbind() {
        if (posTool != null) {
            posTool = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * True for null, "" and whitespace-only strings such as "   ", because trim() runs before the
     * length test.
     */
    public static boolean isEmptyString(String str) {
        return null == str || str.trim().length() == 0;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 进入app详细设置页面
     */
    public void showToAppSettingDialog() {
        // Public for hosts; the negative button does nothing beyond closing the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("需要权限")
                .setMessage("我们需要相关权限，才能实现刷脸功能，点击前往，将转到应用的设置界面，请开启应用的相关权限。")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtil.toAppSetting(mContext);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    public void setModel(boolean left, boolean right, boolean eyes, boolean mouth, int left_dl) {
        mLeft = left;
        mRight = right;
        mEye = eyes;
        mMouth = mouth;
        mCount = left_dl;
    }

    /**
     * 本地使用WebView进行H5页面的请求处理
     *
     * @param tradeModule
     */
    private void goLoadWebView(TradeModule tradeModule, final PosPayListener posPayListener, final int code) {
        // The "result" extra is "0" here and "1" in faceConfirm, which tells the two launches of
        // WebViewActivity apart.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("result", "0");
        intent.putExtra("module", tradeModule);
        // Set statically before the start; each call replaces the previous listener, so only the
        // latest trade receives the page's result.
        WebViewActivity.setWebViewInterfaceListener(new WebViewInterfaceListenter() {
            @Override
            public void loadWebViewClick(String result) {
                //H5返回订单号后继续刷脸
                try {
                    JSONObject object = new JSONObject(result);
                    // The page's JSON must contain orderCode; it overwrites the trade's order code
                    // before capture, so faceConfirm sends the code from the page.
                    tradeModule.setOrderCode(object.getString("orderCode"));
                    checkPermission(tradeModule, posPayListener, code);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showTip("JSON数据解析异常".concat(e.getMessage()));
                }
            }
        });
        mContext.startActivity(intent);
    }

    /**
     * 刷脸逻辑接口处理
     *
     * @param tradeModule
     */
    private void faceConfirm(TradeModule tradeModule, String tokenId) {
        // Sends only the order code and the capture token; the merchant code is not part of this
        // request.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderCode", tradeModule.getOrderCode());
        paramsMap.put("tokenId", tokenId);
        JSONObject object = new JSONObject(paramsMap);
        String content = object.toString();
        String randomNumbers = RandomUtils.getRandomNumbersAndLetters(32);
        // Uses the RSA variant with a key from KeyUtils.getRsa, unlike checkQuery and check, which
        // call EncryUtil.encrypt; the same 32-character string is kept for decrypting the
        // response.
        HashMap<String, String> map = EncryUtil.encryptRsa(KeyUtils.getRsa(mContext), content, randomNumbers);
        show();
        HttpUtil.post(HttpUrl.FACE_CONFIRM, map, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                printLog("FACE_CONFIRM请求失败错误码=" + code + " ,错误信息=" + errorMessage);
                CollectLogBean collectLogBean = new CollectLogBean();
                collectLogBean.setChMerCode(tradeModule.getMemberCode());
                // Type-17 record on transport failure, with the plaintext parameters and the code
                // and message as JSON.
                collectLogBean.setLogType("17");
                collectLogBean.setSentData(new JSONObject(paramsMap).toString());
                collectLogBean.setTypeDesc("非标  首笔刷脸支付失败");
                JSONObject json = new JSONObject();
                try {
                    json.put("code", String.valueOf(code));
                    json.put("errorMessage", errorMessage);
                    collectLogBean.setSdkRespCode(String.valueOf(code));
                    collectLogBean.setSdkRespCode(errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                collectLogBean.setReceivedData(json.toString());
                HttpCollectLog.sendCollectLog(collectLogBean);
                dismiss();
            }

            @Override
            public void onResponse(String response) {
                printLog("FACE_CONFIRM请求=" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String resCode = object.getString("resCode");
                    if ("0000".equals(resCode)) {
                        //请求成功
                        String decryptResult = EncryUtil.decrypt(response, randomNumbers);
                        printLog("FACE_CONFIRM请求成功后的数据=" + decryptResult);
                        // The decrypted payload is stored as the trade's url, so WebViewActivity
                        // gets the page address inside the module extra.
                        tradeModule.setUrl(decryptResult);
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //跳转到返回的H5页面
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("result", "1");
                                intent.putExtra("module", tradeModule);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // On failure, resMsg is used as the toast text and as the log
                        // description, falling back to resCode when absent.
                        showTip(object.optString("resMsg", resCode), new JSONObject(paramsMap).toString(), response, tradeModule.getOrderCode());
                        printLog("FACE_CONFIRM请求成功后的数据=" + resCode);
                    }
                } catch (JSONException e) {
                    // Parse failure is only printed in debug mode; no record is sent, but
                    // dismiss() below still runs.
                    e.printStackTrace();
                    printLog("FACE_CONFIRM请求的异常信息=" + e.getMessage());
                }
                dismiss();
            }
        });
    }

    /**
     * 刷脸掉用
     */
    private void startFaceSDK(final TradeModule tradeModule, final PosPayListener posPayListener, final int code) {
        // Set before every start, so each capture uses a detection time of 10.
        FaceSdkManager.setDetectionTime(10);
        FaceSdkManager.start(mContext, new OnGetResultListener() {
            @Override
            public void onSuccess(String tokenId) {
                printLog("活体刷脸成功的tokenId = " + tokenId);
                // The network is checked again after capture; without it a tip appears and the
                // token is dropped.
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    // Code 0 comes from the pay() route and uses check(); codes 1 and 2 come from
                    // facePay() and use faceConfirm(); any other code shows a tip.
                    if (code == 0) {
                        check(tradeModule, posPayListener, tokenId);
                    } else if (code == 1 || code == 2) {
                        faceConfirm(tradeModule, tokenId);
                    } else {
                        showTip("无对应的业务");
                    }
                } else {
                    showTip("请去检测网络连接");
                }
            }

            @Override
            public void onFailed(final String errorCode, String errorMsg) {
                printLog("活体刷脸失败 = " + errorCode);
                // Type-12 record with the SDK error code; the failure dialog follows whether or
                // not the record was sent.
                CollectLogBean collectLogBean = new CollectLogBean();
                collectLogBean.setChMerCode(tradeModule.getMemberCode());
                collectLogBean.setOrderCode(tradeModule.getOrderCode());
                collectLogBean.setDevinceSN(a.a(mContext));
                collectLogBean.setLogType("12");
                collectLogBean.setTypeDesc("非标  刷脸失败");
                JSONObject object = new JSONObject();
                try {
                    object.put("code", errorCode);
                    object.put("errorMessage", "刷脸失败");
                    collectLogBean.setSdkRespCode(errorCode);
                    collectLogBean.setSdkRespCode("刷脸失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                collectLogBean.setReceivedData(object.toString());
                HttpCollectLog.sendCollectLog(collectLogBean);
                showScanFaceResult(errorCode);
            }
        });

    }

    private void check(final TradeModule tradeModule, final PosPayListener posPayListener, String tokenId) {
        //开始生产请求参数
        Map<String, String> paramsMap = new HashMap<>();
        // Unlike faceConfirm, this sends the merchant code along with the order code and token,
        // encrypted with EncryUtil.encrypt.
        paramsMap.put("chMerCode", tradeModule.getMemberCode());
        paramsMap.put("orderCode", tradeModule.getOrderCode());
        paramsMap.put("tokenId", tokenId);
        JSONObject object = new JSONObject(paramsMap);
        String content = object.toString();
        final String randomNumbers = RandomUtils.getRandomNumbersAndLetters(32);
        HashMap<String, String> map = EncryUtil.encrypt(content, randomNumbers);
        show();
        HttpUtil.post(HttpUrl.CHECK, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(int code, String errorMessage) {
                printLog("CHECK请求失败错误码=" + code + " ,错误信息=" + errorMessage);
                CollectLogBean collectLogBean = new CollectLogBean();
                collectLogBean.setChMerCode(tradeModule.getMemberCode());
                // Type-16 record on transport failure; the loading dialog is closed and the flow
                // stops with no tip.
                collectLogBean.setLogType("16");
                collectLogBean.setSentData(new JSONObject(paramsMap).toString());
                collectLogBean.setOrderCode(tradeModule.getOrderCode());
                collectLogBean.setTypeDesc("非标  刷脸验证结果验证");
                JSONObject json = new JSONObject();
                try {
                    json.put("code", String.valueOf(code));
                    json.put("errorMessage", errorMessage);
                    collectLogBean.setSdkRespCode(String.valueOf(code));
                    collectLogBean.setSdkRespCode(errorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                collectLogBean.setReceivedData(json.toString());
                HttpCollectLog.sendCollectLog(collectLogBean);
                dismiss();
            }

            @Override
            public void onResponse(String response) {
                printLog("CHECK请求=" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing resCode or resMsg throws and reaches the catch below, which sends
                    // a type-16 record.
                    String resCode = object.getString("resCode");
                    String resMsg = object.getString("resMsg");
                    if ("0000".equals(resCode)) {
                        String decryptResult = EncryUtil.decrypt(response, randomNumbers);
                        printLog("CHECK请求成功后的数据= " + decryptResult);
                        // Posted to the UI thread because the next step shows a dialog or builds
                        // the amount dialog.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                checkFaceMatchResult(decryptResult, tradeModule, posPayListener);
                            }
                        });
                    } else {
                        //失败sdk的处理
                        showTip(resMsg, new JSONObject(paramsMap).toString(), response, tradeModule.getOrderCode());
                    }
                } catch (Exception e) {
                    // Logs e.toString(), which includes the exception class, rather than only the
                    // message used in checkQuery.
                    e.printStackTrace();
                    CollectLogBean collectLogBean = new CollectLogBean();
                    collectLogBean.setChMerCode(tradeModule.getMemberCode());
                    collectLogBean.setOrderCode(tradeModule.getOrderCode());
                    collectLogBean.setLogType("16");
                    collectLogBean.setSentData(new JSONObject(paramsMap).toString());
                    collectLogBean.setTypeDesc("非标  刷脸验证结果验证");
                    collectLogBean.setExceptionData(e.toString());
                    HttpCollectLog.sendCollectLog(collectLogBean);
                    printLog("CHECK请求异常的信息=" + e.getMessage());
                }
                dismiss();
            }
        });
    }

    private void showScanFaceResult(final String errorCode) {
        // The error code is shown only in the debug log, after the user taps the button.
        new AlertDialog.Builder(mContext).setTitle("温馨提示").
                setMessage("刷脸失败")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        printLog("刷脸失败错误码 = " + errorCode);
                    }
                }).show();
    }

    /**
     * 测试入口，直接进入ProcessActivity
     *
     * @param tradeModule
     * @param posPayListener
     */
    public void test(TradeModule tradeModule, PosPayListener posPayListener) {
        // Skips the NFC, parameter, network and face checks and goes straight to ProcessActivity
        // with the given listener.
        Intent intent = new Intent(mContext, ProcessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("module", tradeModule);
        mContext.startActivity(intent);
        ProcessActivity.setPosPayListener(posPayListener);
    }
}
