/*
 * Starts WeChat and Alipay payments and carries their results back to the caller. WeChat payment
 * builds a PayReq from server-signed fields and hands it to an IWXAPI, and its result arrives
 * elsewhere. The wxPaySure, isPaySure and resultCode fields live on the shared getInstance object
 * so other code can set and read them. Alipay payment runs the blocking PayTask on a new thread
 * and posts the parsed status to a main-thread handler, which calls the supplied callback.
 */
package com.elrazo.partner.presentation.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.elrazo.partner.presentation.utils.Tips;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayUtil {
    /**
     * 微信开放平台 AppID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int SDK_PAY_FLAG = 1;
    private static final int PLUGIN_NOT_INSTALLED = -1;
    private static final int PLUGIN_NEED_UPGRADE = 2;
    private static final String mMode = "00";
    public static final String packageValue = "Sign=WXPay";
    public static final String partnerId = "YOUR_WECHAT_PARTNER_ID";

    private static PayUtil sInstatnce;
    private Boolean wxPaySure = false;
    private Boolean isPaySure = false;

    /**
     * Last callback passed to onPayAlipay; the handler's SDK_PAY_FLAG branch reports to it, so
     * each new payment replaces the previous listener.
     */
    private static AplipayCallback linstener;


    private int resultCode = -4;


    /**
     * Lazily creates the single shared instance; synchronized so that two threads calling at once
     * cannot each create one.
     */
    public static synchronized PayUtil getInstance() {
        if (sInstatnce == null) {
            sInstatnce = new PayUtil();
        }
        return sInstatnce;
    }

    public interface AplipayCallback{
        public void payAplipayCode(String resultStatus);
    }

    /**
     * Registers APP_ID with the WeChat app; the IWXAPI created here is not kept.
     */
    private void createWXAPI(Context mContext) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, APP_ID, false);
        msgApi.registerApp(APP_ID);
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Boolean getWxPaySure() {
        return wxPaySure;
    }

    public void setWxPaySure(Boolean wxPaySure) {
        this.wxPaySure = wxPaySure;
    }

    public Boolean getPaySure() {
        return isPaySure;
    }

    public void setPaySure(Boolean paySure) {
        isPaySure = paySure;
    }


    /**
     * 判断有没有安装微信
     *
     * @param mContext
     */
    public static boolean isWXAppInstalled(Context mContext, IWXAPI wxApi) {
        // Returns true only when WeChat is installed and its supported API level is at least
        // PAY_SUPPORTED_SDK_INT; each failed check shows its own short tip and returns false.
        boolean flag = false;
        if (!wxApi.isWXAppInstalled()) {
            Tips.tipShort(mContext, "没有安装微信客户端！");
        } else if (wxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            Tips.tipShort(mContext, "当前微信版本过低！");
        } else {
            flag = wxApi.isWXAppInstalled();
        }

        return flag;
    }

    /**
     * 微信支付实现方数
     */
    public static void onPayWeChat(IWXAPI wxApi, String partnerId, String timeStamp, String sign, String nonceStr, String prepayId) {
        // The partnerId argument goes into the request, not the static constant of the same name,
        // while packageValue is fixed to the class constant.
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.packageValue = packageValue;
        req.timeStamp = timeStamp;
        req.sign = sign;
        req.nonceStr = nonceStr;
        req.prepayId = prepayId;
        wxApi.sendReq(req);

    }

    /**
     * 支付宝支付，结果通过回调返回
     */
    public static void onPayAlipay(Context context, String mAlipay, AplipayCallback aplipayCallback) {

        linstener = aplipayCallback;
        Runnable payRunnable = () -> {
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException on this worker thread.
            PayTask alipay = new PayTask((Activity) context);
            String result = alipay.pay(mAlipay, true);

            // The message carries a Runnable, so when the handler dispatches it the Runnable runs
            // on the handler's thread and gives aplipayCallback the status parsed from result.
            Message msg = Message.obtain(mHandler, () -> aplipayCallback.payAplipayCode(new PayResult(result).getResultStatus()));
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);


        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that first
     * loads PayUtil.
     */
    public static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();
                    linstener.payAplipayCode(resultStatus);
                    break;
                }
                default:
                    break;
            }
        }
    };

}
